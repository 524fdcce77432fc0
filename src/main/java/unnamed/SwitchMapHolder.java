/*
 * Lookup table from an OptionState ordinal to a switch case number. The static block sizes it to
 * the number of values and sets slot 0 (NONE) to 1. A missing constant raises NoSuchFieldError,
 * which is caught and leaves that slot at 0.
 */
package unnamed;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$OptionState;

    static {
        int[] ordinals = new int[OptionState.allValues().length];
        try {
            OptionState state = OptionState.NONE;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$OptionState = ordinals;
    }
}
