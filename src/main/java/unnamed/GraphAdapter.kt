package unnamed

import android.graphics.Color
import com.obbetor.wifianalyzer.models.WiFiNetwork

/**
 * The analyzer tab's graphs, fed by the scanner: a channel graph that draws each network of the
 * selected band over its channel span at its level, and a signal graph of each network's level
 * over the last scans.
 */
class GraphAdapter(val navigation: GraphNavigation) : WifiScanner.Listener {

    /** Holds the view a graph draws on. */
    class GraphWrapper(val graphView: WifiGraphView)

    abstract class Graph(val wrapper: GraphWrapper) {
        abstract fun update(networks: List<WiFiNetwork>, band: WifiBand, channels: IntRange)
    }

    /** Each network spans its channel width (5 MHz a channel), rising to its level at the centre. */
    class ChannelGraph(wrapper: GraphWrapper) : Graph(wrapper) {
        override fun update(networks: List<WiFiNetwork>, band: WifiBand, channels: IntRange) {
            val series = networks.map { network ->
                val centre = network.channel.toDouble()
                val half = (if (network.channelWidth > 0) network.channelWidth else 20) / 10.0
                val floor = WifiGraphView.MIN_DBM.toDouble()
                val level = network.dBm.toDouble()
                WifiGraphView.Series(
                    nameOf(network),
                    listOf(centre - half to floor, centre - half + 1 to level, centre + half - 1 to level, centre + half to floor),
                    colorOf(network)
                )
            }
            wrapper.graphView.setData(series, channels.first.toDouble() - 2, channels.last.toDouble() + 2)
        }
    }

    /** Keeps the last levels of each network (by BSSID) and draws them over the scan count. */
    class TimeGraph(wrapper: GraphWrapper) : Graph(wrapper) {
        val history = LinkedHashMap<String, MutableList<Pair<Double, Double>>>()
        val names = HashMap<String, WiFiNetwork>()
        var tick = 0

        override fun update(networks: List<WiFiNetwork>, band: WifiBand, channels: IntRange) {
            tick++
            for (network in networks) {
                names[network.bssid] = network
                history.getOrPut(network.bssid) { ArrayList() }.add(tick.toDouble() to network.dBm.toDouble())
            }
            for (points in history.values) {
                points.removeAll { it.first <= tick - MAX_SCANS }
            }
            history.entries.removeAll { it.value.isEmpty() }
            val series = history.map { (bssid, points) ->
                val network = names.getValue(bssid)
                WifiGraphView.Series(nameOf(network), points.toList(), colorOf(network))
            }
            wrapper.graphView.setData(series, (tick - MAX_SCANS + 1).coerceAtLeast(1).toDouble(), tick.toDouble())
        }
    }

    val graphs: List<Graph> = listOf(
        ChannelGraph(GraphWrapper(WifiGraphView(navigation.context, MainContext.houseListOfData().label(LocalizedLabel.CHANNEL)))),
        TimeGraph(GraphWrapper(WifiGraphView(navigation.context, MainContext.houseListOfData().label(LocalizedLabel.SIGNAL))))
    )

    private var last: List<WiFiNetwork> = emptyList()

    init {
        navigation.onChange = { draw(false) }
    }

    override fun update(networks: List<WiFiNetwork>) {
        last = ArrayList(networks)
        draw(true)
    }

    /** A new scan feeds every graph; a page change redraws only the channel graph. */
    private fun draw(newScan: Boolean) {
        val band = MainContext.settings().getWifiBand()
        navigation.update(band)
        val inBand = last.filter { band.contains(it.frequency) }
        for (graph in graphs) {
            if (newScan || graph is ChannelGraph) {
                graph.update(inBand, band, navigation.channelRange)
            }
        }
    }

    companion object {
        const val MAX_SCANS = 20

        @JvmStatic
        fun nameOf(network: WiFiNetwork): String = network.ssid.ifEmpty { "*hidden*" }

        /** A colour per BSSID, so a network keeps its colour from scan to scan. */
        @JvmStatic
        fun colorOf(network: WiFiNetwork): Int {
            val hue = ((network.bssid.hashCode() and 0x7fffffff) % 360).toFloat()
            return Color.HSVToColor(floatArrayOf(hue, 0.8f, 0.9f))
        }
    }
}
