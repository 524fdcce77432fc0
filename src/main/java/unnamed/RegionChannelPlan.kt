/*
 * Describes the 2.4 GHz WiFi band as a RangeSelector. Channels 1 to 13 lie at 2412 to 2472 MHz,
 * and channel 14 lies at 2484 MHz. Frequencies inside the range are mapped onto one combined span.
 * Region checks decide whether a channel number is allowed for a country.
 */
package unnamed

import java.util.Locale
import java.util.SortedSet
import java.util.TreeSet

class RegionChannelPlan(
    band: Pair<Int, Int>,
    regions: List<Pair<WifiChannel, WifiChannel>>
) : RangeSelector(band, regions) {
    /**
     * The argument is not read. The combined band span is always returned.
     */
    override fun parseRange(argument: String): Pair<WifiChannel, WifiChannel> {
        return bandRange
    }

    override fun levels(): List<Pair<WifiChannel, WifiChannel>> {
        return listOf(bandRange)
    }

    /**
     * The country from the matched locale picks one of two channel sets: channels when the country
     * is in the regions set, otherwise otherChannels. The argument is a channel number looked up
     * in that set.
     */
    override fun matches(argument: Int, locale: String): Boolean {
        val defaultLocale = LocaleDefaults.locale
        // Pick the supported locale whose country matches the given code, else the fallback one
        val regionLocale = SupportedLocales.locales.firstOrNull {
            LocaleStrings.normalize(locale, Locale.getDefault()) == (it as Locale).country
        } as Locale? ?: SupportedLocales.fallback
        val regionChannel = MultiHolder(20)
        MultiHolder(21)
        ChannelDefaults()
        val country = regionLocale.country
        return if ((regionChannel.regions as Set<String>).contains(LocaleStrings.normalize(country, Locale.getDefault()))) {
            (regionChannel.channels as TreeSet<Int>).contains(argument)
        } else {
            (regionChannel.otherChannels as SortedSet<Int>).contains(argument)
        }
    }

    /**
     * Frequencies outside the band give WifiChannel.NONE.
     */
    override fun mapPoint(frequency: Int, range: Pair<WifiChannel, WifiChannel>): WifiChannel {
        return if (inRange(frequency)) {
            mapValueToPoint(frequency, bandRange)
        } else {
            WifiChannel.NONE
        }
    }

    companion object {
        @JvmField
        val defaultBand = Pair(2400, 2499)

        @JvmField
        val regionRanges = listOf(
            Pair(WifiChannel(1, 2412), WifiChannel(13, 2472)),
            Pair(WifiChannel(14, 2484), WifiChannel(14, 2484))
        )

        /**
         * Spans from the start of the first region (channel 1 at 2412 MHz) to the end of the
         * second (channel 14 at 2484 MHz).
         */
        @JvmField
        val bandRange = Pair(
            regionRanges[0].first,
            (ListUtils.element(1, regionRanges) as Pair<WifiChannel, WifiChannel>).second
        )
    }
}
