/*
 * Exposes one fixed, static list of three short string keys.
 */
package unnamed;

public abstract class KeyConstants {
    public static final FixedList KEYS = FixedList.of("nm", "hd", "it");
}
