package unnamed

/**
 * Another name the B screens use for the native ad manager.
 */
typealias NativeAdLoader = NativeAdManager
