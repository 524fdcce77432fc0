package unnamed

/**
 * The Remote Config values of the who-is-using screen's native ad: layout variant (0 shows no ad, 2
 * the small layout, any other the medium one), unit id and background colour.
 */
object WhoIsAdRemoteConfig {
    @JvmStatic
    val adLayoutVariant: Int get() = RemoteValues.int("who_is_using_native_type")

    @JvmStatic
    val adUnitId: String get() = RemoteValues.string("who_is_using_native_id")

    @JvmStatic
    val adBackgroundColor: String get() = RemoteValues.string("who_is_using_native_cta_color")
}
