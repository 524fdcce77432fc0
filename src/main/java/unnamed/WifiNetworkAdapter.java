/*
 * Adapts a list of WiFiNetwork objects to RecyclerView rows in one of two styles fixed by the
 * constructor. Mode 0 starts with its own empty list and shows hotspot rows with SSID, BSSID,
 * colored dBm and a channel band label. Mode 1 keeps the caller's list by reference, so the
 * caller's later changes show on the next bind, and shows a title with a signal icon. Each of the
 * three callbacks switches on mode: onCreateViewHolder inflates a layout and checks its child
 * views, onBindViewHolder fills the holder and sets a click listener, and getItemCount reports the
 * list size.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetor.wifianalyzer.models.WiFiNetwork;
import com.obbetor.wifianalyzer.ui.networks.WIFINetworksFragment;
import com.obbetor.wifianalyzer.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function1;

public final class WifiNetworkAdapter extends RecyclerView.Adapter {
    /**
     * 0 selects hotspot rows; any other value takes the network-row branch in every switch, and
     * only 0 and 1 are ever set.
     */
    public final int mode;
    /**
     * Read by position in onBindViewHolder; every entry must be a WiFiNetwork, since each bind
     * casts it.
     */
    public final ArrayList items;
    /**
     * Only the mode 1 constructor sets this, to the networks fragment; it stays null in mode 0.
     */
    public Object owner;
    /**
     * What a tap on a mode 0 row does with its network. The analyzer tab sets it.
     */
    public Function1 onItemClick;

    public WifiNetworkAdapter() {
        this.mode = 0;
        this.items = new ArrayList();
    }

    public WifiNetworkAdapter(ArrayList items, WIFINetworksFragment wifiNetworksFragment) {
        this.mode = 1;
        this.items = items;
        this.owner = wifiNetworksFragment;
    }

    /**
     * Both modes return the list size; mode 0 also logs it under the wifiAdapter tag on every
     * call.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        int mode = this.mode;
        ArrayList networks = this.items;
        switch (mode) {
            case 0:
                Log.d("wifiAdapter", "bind: " + networks.size());
                return networks.size();
            default:
                return networks.size();
        }
    }

    /**
     * Casts the holder to the type that onCreateViewHolder made for the same mode, so a holder of
     * any other type fails with ClassCastException.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int mode = this.mode;
        ArrayList networks = this.items;
        switch (mode) {
            case 0:
                HotspotViewHolder hotspotViewHolder = (HotspotViewHolder) holder;
                // getClass() is called only for its NullPointerException on a null holder or
                // network.
                hotspotViewHolder.getClass();
                Log.d("wifiAdapter", "bind: " + networks.get(position));
                WiFiNetwork wiFiNetwork = (WiFiNetwork) networks.get(position);
                wiFiNetwork.getClass();
                Log.d("wifiAdapter", "bind: " + wiFiNetwork);
                HotspotItemBinding hotspotItemBinding = hotspotViewHolder.binding;
                TextView ssidView = (TextView) hotspotItemBinding.tvSsid;
                // getSsid() must not return null, because length() is called on it before the
                // hidden label is chosen.
                String ssid = wiFiNetwork.getSsid();
                View view = (ConstraintLayout) hotspotItemBinding.root;
                if (ssid.length() <= 0) {
                    ssid = "*hidden*";
                }
                TextView dbmView = (TextView) hotspotItemBinding.tvDbm;
                ssidView.setText(ssid);
                dbmView.setText(wiFiNetwork.getDBm() + " dBm");
                ((TextView) hotspotItemBinding.tvBssid).setText(wiFiNetwork.getBssid());
                int channel = wiFiNetwork.getChannel();
                // The band is the first matching range: 1–14 gives 2.4 GHz, 36–165 gives 5 GHz,
                // and any other value in 1–233 gives 6 GHz. So channel 6 reads 2.4 GHz, 149 reads
                // 5 GHz and 20 reads 6 GHz, while 0 or 240 reads Unknown.
                String str = (1 > channel || channel >= 15) ? (36 > channel || channel >= 166) ? (1 > channel || channel >= 234) ? "Unknown" : "6 GHz" : "5 GHz" : "2.4 GHz";
                ((TextView) hotspotItemBinding.tvChannel).setText("CH " + wiFiNetwork.getChannel() + " - " + str);
                // Selecting the SSID view lets a marquee ellipsize scroll when the layout sets
                // one.
                ssidView.setSelected(true);
                // downTo ranges include both ends: 0 to -50 is green, -51 to -89 yellow, -90 and
                // below red, and any positive reading falls through to white.
                dbmView.setTextColor(CollectionsKt.contains(RangesKt.downTo(0, -50), Integer.valueOf(wiFiNetwork.getDBm())) ? view.getContext().getColor(R.color.signal_green) : CollectionsKt.contains(RangesKt.downTo(-51, -89), Integer.valueOf(wiFiNetwork.getDBm())) ? view.getContext().getColor(R.color.signal_yellow) : wiFiNetwork.getDBm() <= -90 ? view.getContext().getColor(R.color.signal_red) : view.getContext().getColor(R.color.white));
                view.getClass();
                WifiNetworkAdapter wifiNetworkAdapter = hotspotViewHolder.adapter;
                // A new listener is made on each bind, holding this row's network, so a recycled
                // holder never keeps the previous network's click.
                HotspotClickCallback clickCallback = new HotspotClickCallback(0, wifiNetworkAdapter, hotspotViewHolder, wiFiNetwork);
                view.setOnClickListener(new OnClickWrapper(clickCallback));
                return;
            default:
                WifiNetworkViewHolder wifiNetworkViewHolder = (WifiNetworkViewHolder) holder;
                wifiNetworkViewHolder.getClass();
                WiFiNetwork network = (WiFiNetwork) networks.get(position);
                int dBm = network.getDBm();
                // The icon follows the same bands as the mode 0 colors, but both -90 and below and
                // any positive reading get ic_wifi_0.
                Drawable drawable = CollectionsKt.contains(RangesKt.downTo(0, -50), Integer.valueOf(dBm)) ? wifiNetworkViewHolder.itemView.getContext().getDrawable(R.drawable.ic_wifi_2) : CollectionsKt.contains(RangesKt.downTo(-51, -89), Integer.valueOf(dBm)) ? wifiNetworkViewHolder.itemView.getContext().getDrawable(R.drawable.ic_wifi_1) : wifiNetworkViewHolder.itemView.getContext().getDrawable(R.drawable.ic_wifi_0);
                // An empty SSID shows as unknown here rather than *hidden*; the container's click
                // handler, tagged 1, carries this binding, this adapter and the network.
                NetworkItemBinding baseFragment = wifiNetworkViewHolder.binding;
                ((TextView) baseFragment.title).setText(network.getSsid().length() != 0 ? network.getSsid() : "unknown");
                ((ImageView) baseFragment.icon).setImageDrawable(drawable);
                ((ConstraintLayout) baseFragment.container).setOnClickListener(new NetworkClickHandler(1, baseFragment, this, network));
                return;
        }
    }

    /**
     * Inflates the row layout without attaching it to the parent, confirms each required child
     * exists, and wraps the views in a binding and holder.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                parent.getClass();
                View hotspotView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotspot_inrange, parent, false);
                // missingId moves to each view's ID just before its lookup, so when a lookup fails
                // it names the first view not found; imageView2 and img_strength are only checked,
                // not kept.
                int missingId = R.id.imageView2;
                if (((ImageView) ViewFinder.findChildViewById(R.id.imageView2, hotspotView)) != null) {
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.img_strength, hotspotView);
                    if (imageView == null) {
                        missingId = R.id.img_strength;
                    } else {
                        missingId = R.id.tvBSSID;
                        TextView bssidView = (TextView) ViewFinder.findChildViewById(R.id.tvBSSID, hotspotView);
                        if (bssidView != null) {
                            missingId = R.id.tvChannel;
                            TextView channelView = (TextView) ViewFinder.findChildViewById(R.id.tvChannel, hotspotView);
                            if (channelView != null) {
                                missingId = R.id.tvDBM;
                                TextView dbmView = (TextView) ViewFinder.findChildViewById(R.id.tvDBM, hotspotView);
                                if (dbmView != null) {
                                    TextView ssidView = (TextView) ViewFinder.findChildViewById(R.id.tvSSID, hotspotView);
                                    if (ssidView == null) {
                                        missingId = R.id.tvSSID;
                                    } else {
                                        missingId = R.id.view;
                                        View divider = ViewFinder.findChildViewById(R.id.view, hotspotView);
                                        if (divider != null) {
                                            // The layout also holds the hotspot tabs' row (AllListAdapter); its views stay hidden here.
                                            for (int hotspotRowId : new int[]{R.id.img_strength, R.id.container_head, R.id.txt_hotspot_name, R.id.progress_circular, R.id.strength_tv, R.id.txt_connect, R.id.group_data}) {
                                                // These lookups have no null check, so every listed
                                                // ID must exist in this layout or the bind throws
                                                // NullPointerException.
                                                hotspotView.findViewById(hotspotRowId).setVisibility(View.GONE);
                                            }
                                            HotspotItemBinding hotspotItemBinding = new HotspotItemBinding((ConstraintLayout) hotspotView, bssidView, channelView, dbmView, ssidView, divider);
                                            return new HotspotViewHolder(this, hotspotItemBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a check fails; the null return runs only if fail returns
                // normally.
                ErrorReporter.fail("Missing required view with ID: ".concat(hotspotView.getResources().getResourceName(missingId)));
                return null;
            default:
                parent.getClass();
                // Network rows require img_strength, signalStrength, tvSSID and viewPassword, in
                // that order; signalStrength and viewPassword are checked but not kept.
                View networkView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_network, parent, false);
                ImageView strengthView = (ImageView) ViewFinder.findChildViewById(R.id.img_strength, networkView);
                int missingViewId = R.id.img_strength;
                if (strengthView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) networkView;
                    missingViewId = R.id.signalStrength;
                    TextView signalView = (TextView) ViewFinder.findChildViewById(R.id.signalStrength, networkView);
                    if (signalView != null) {
                        missingViewId = R.id.tvSSID;
                        TextView titleView = (TextView) ViewFinder.findChildViewById(R.id.tvSSID, networkView);
                        if (titleView != null) {
                            missingViewId = R.id.viewPassword;
                            if (((TextView) ViewFinder.findChildViewById(R.id.viewPassword, networkView)) != null) {
                                // The root ConstraintLayout fills two binding slots, beside the
                                // strength icon and the title.
                                NetworkItemBinding baseFragment = new NetworkItemBinding(constraintLayout, strengthView, constraintLayout, titleView);
                                return new WifiNetworkViewHolder(baseFragment);
                            }
                        }
                    }
                }
                ErrorReporter.fail("Missing required view with ID: ".concat(networkView.getResources().getResourceName(missingViewId)));
                return null;
        }
    }
}
