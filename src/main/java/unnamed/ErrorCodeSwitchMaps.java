/*
 * Lookup tables that turn ApiError.Kind and Channel constants, indexed by ordinal, into small case
 * numbers starting at 1 for use as switch labels.
 */
package unnamed;

public abstract class ErrorCodeSwitchMaps
{
    public static final int[] $SwitchMap$unnamed$ApiError$Kind;
    public static final int[] $SwitchMap$unnamed$Channel;

    static {
        // The array is sized by the enum's current constant count. Any constant not assigned below
        // keeps 0, which matches no case; for example, RETRYABLE maps to 1 and MISSING to 5.
        int[] kinds = new int[ApiError.Kind.values().length];
        // Each entry is guarded on its own, so a constant missing at run time raises a
        // NoSuchFieldError that is swallowed while the other entries are still filled.
        try {
            kinds[ApiError.Kind.RETRYABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kinds[ApiError.Kind.CONFLICT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kinds[ApiError.Kind.INVALID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kinds[ApiError.Kind.UNAUTHORIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            kinds[ApiError.Kind.MISSING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ApiError$Kind = kinds;
        int[] channels = new int[Channel.values().length];
        try {
            channels[Channel.SMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            channels[Channel.EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Channel = channels;
    }
}
