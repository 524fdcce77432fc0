package unnamed

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Data class to store the configuration of ads.
 *
 * @property nativeContainer Container for the native ad.
 * @property adMobContainer Container for the AdMob ad.
 * @property adLayout Style of the ad layout.
 * @property adId ID of the ad.
 * @property showAD Flag to control whether to show the ad.
 * @property customLayout Custom layout of the ad.
 * @property containerColor Color of the ad container.
 * @property containerRadius Corner radius of the ad container.
 * @property titleFontColor Color of the title font.
 * @property titleFontSize Size of the title font.
 * @property bodyFontColor Color of the body font.
 * @property bodyFontSize Size of the body font.
 * @property CTARoundness Roundness of the call to action button.
 * @property CTABackgroundColor Background color of the call to action button.
 * @property CTAFontSize Font size of the call to action button.
 * @property CTAFontColor Font color of the call to action button.
 * @property attrRadius Radius of the ad attribution.
 * @property attrBackgroundColor Background color of the ad attribution.
 * @property attrFontSize Font size of the ad attribution.
 * @property attrFontColor Font color of the ad attribution.
 * @property iconCornerRadius Corner radius of the ad icon.
 * @property iconBackGroundColor Background color of the ad icon.
 * @property containerMargin Margin of the ad container.
 * @property containerMarginLeft Left margin of the ad container.
 * @property containerMarginTop Top margin of the ad container.
 * @property containerMarginRight Right margin of the ad container.
 * @property containerMarginBottom Bottom margin of the ad container.
 */
data class AdConfigurations(
    val nativeContainer: ConstraintLayout,
    val adMobContainer: FrameLayout,
    val adLayout: AdLayoutStyle,
    val adId: String,
    val showAD: Boolean = true,
    val customLayout: Int? = null,
    val containerColor: Int?,
    val containerRadius: Float = 0F,
    val titleFontColor: Int?,
    val titleFontSize: Float = 14F,
    val bodyFontColor: Int?,
    val bodyFontSize: Float = 12F,
    var CTARoundness: Float = 0.5f,
    var CTABackgroundColor: Int?,
    val CTAFontSize: Float = 14F,
    var CTAFontColor: Int? = null,
    val attrRadius: Float = 10F,
    val attrBackgroundColor: String = "#D39800",
    val attrFontSize: Float = 12F,
    val attrFontColor: String = "#FFFFFF",
    val iconCornerRadius: Float = 0.2f,
    val iconBackGroundColor: String = "F3F3F3",
    val containerMargin: Int = 0,
    val containerMarginLeft: Int = 0,
    val containerMarginTop: Int = 0,
    val containerMarginRight: Int = 0,
    val containerMarginBottom: Int = 0
) {
    /** The form the screens build it in: containers, layout, unit id and the four colours. */
    constructor(
        nativeContainer: ConstraintLayout,
        adMobContainer: FrameLayout,
        adLayout: AdLayoutStyle,
        adId: String,
        containerColor: Int?,
        titleFontColor: Int?,
        bodyFontColor: Int?,
        CTABackgroundColor: Int?
    ) : this(
        nativeContainer = nativeContainer,
        adMobContainer = adMobContainer,
        adLayout = adLayout,
        adId = adId,
        showAD = true,
        containerColor = containerColor,
        titleFontColor = titleFontColor,
        bodyFontColor = bodyFontColor,
        CTABackgroundColor = CTABackgroundColor
    )
}
