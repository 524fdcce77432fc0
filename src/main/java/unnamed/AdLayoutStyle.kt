package unnamed

/**
 * The native ad layouts (admob_native_1_a … admob_native_7_c, the full-screen one, or a custom
 * layout). NativeAdManager picks the layout by position, so the order here is the order of its
 * cases.
 */
enum class AdLayoutStyle {
    ONE_A,
    ONE_B,
    TWO_A,
    TWO_B,
    THREE_A,
    THREE_B,
    FOUR_A,
    FOUR_B,
    FIVE_A,
    FIVE_B,
    SEVEN_A,
    SEVEN_B,
    SEVEN_C,
    FULL_SCREEN,
    CUSTOM
}
