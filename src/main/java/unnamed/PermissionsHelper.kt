package unnamed

/**
 * The Remote Config values of the data usage screen's native ad: its layout mode (0 shows no ad,
 * 2 the small layout, any other the medium one), its unit id and its button colour.
 */
object PermissionsHelper {
    @JvmStatic
    val adMode: Int get() = RemoteValues.int("data_usage_native_type")

    @JvmStatic
    val adId: String get() = RemoteValues.string("data_usage_native_id")

    @JvmStatic
    val adColor: String get() = RemoteValues.string("data_usage_native_cta_color")
}
