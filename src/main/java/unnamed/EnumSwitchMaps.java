/*
 * Builds, at class initialisation, one int table per enum that maps each listed constant's ordinal
 * to a fixed case number starting at 1, so switches over these enums can use stable numbers. Slots
 * not set stay 0, which matches no case.
 */
package unnamed;

/** Ordinal lookup tables for switch statements over enums. */
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$OperationResult;
    public static final int[] $SwitchMap$unnamed$RequestError$Kind;
    public static final int[] $SwitchMap$unnamed$ContactChannel;

    static {
        int[] iArr = new int[OperationResult.values().length];
        // NoSuchFieldError is swallowed so a constant absent at run time leaves its slot 0 instead
        // of failing class initialisation.
        try {
            iArr[OperationResult.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[OperationResult.FAIL_CONFLICT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[OperationResult.FAIL_NORETRY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$OperationResult = iArr;
        int[] iArr2 = new int[RequestError.Kind.values().length];
        try {
            iArr2[RequestError.Kind.RETRYABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[RequestError.Kind.UNAUTHORIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$RequestError$Kind = iArr2;
        int[] iArr3 = new int[ContactChannel.values().length];
        try {
            iArr3[ContactChannel.SMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[ContactChannel.EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ContactChannel = iArr3;
    }
}
