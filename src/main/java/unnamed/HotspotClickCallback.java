package unnamed;

import com.obbetor.wifianalyzer.models.WiFiNetwork;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click on a row of the analyzer tab's list: hands the row's network to the adapter's onItemClick.
 */
public final class HotspotClickCallback implements Function0<Unit> {
    public final int kind;
    public final WifiNetworkAdapter adapter;
    public final HotspotViewHolder holder;
    public final WiFiNetwork network;

    public HotspotClickCallback(int kind, WifiNetworkAdapter adapter, HotspotViewHolder holder, WiFiNetwork network) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.network = network;
    }

    @Override
    public Unit invoke() {
        Function1 onItemClick = adapter.onItemClick;
        // Nothing happens until the fragment has set the handler.
        if (onItemClick != null) {
            onItemClick.invoke(network);
        }
        return Unit.INSTANCE;
    }
}
