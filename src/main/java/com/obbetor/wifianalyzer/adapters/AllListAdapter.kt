package com.obbetor.wifianalyzer.adapters

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.obbetor.wifianalyzer.Ads.ConnectionManager
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.ItemHotspotInrangeBinding
import com.obbetor.wifianalyzer.databinding.ItemHotspotNearbyBinding
import com.obbetor.wifianalyzer.models.HotspotInRangeModel
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.utils.Extensions.setOnOneClickListener
import com.obbetor.wifianalyzer.utils.logD

/**
 * Shows a mixed list of HotspotInRangeModel and NearbyHotspot rows, and routes every tap to
 * mListener.
 */
class AllListAdapter(
    var list: List<Any>,
    val activity: Activity,
    private val mListener: OnWifiItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder, which always runs before a holder is bound, so binding can
     * use it.
     */
    lateinit var mContext: Context

    companion object {
        const val INRANGE = 0
        const val NEARBY =1
    }

    class InRangeViewHolder(binding: ItemHotspotInrangeBinding) : RecyclerView.ViewHolder(binding.root) {
        val name = binding.txtHotspotName
        val imgstrength = binding.imgStrength
        val txtconnect = binding.txtConnect
        val container = binding.container

        val group = binding.groupData
        val txtdistancetime = binding.txtDistancetime
        val txtstatus = binding.txtStatus
        val imgstatus = binding.imgStatus
        val txtsharewifi = binding.txtSharewifi
        val imglocation = binding.imgLocation
        val txtshowpassword = binding.txtShowpassword
        val progressCircular = binding.progressCircular
        val processTv = binding.strengthTv
    }

    class NearByViewHolder(binding: ItemHotspotNearbyBinding) : RecyclerView.ViewHolder(binding.root) {
        val name = binding.txtHotspotName
        val txtdistancetime = binding.txtDistancetime
        val container = binding.container
        val imglocation = binding.imgLocation
        val txtShowpassword = binding.txtShowpassword
        val txtstatus = binding.txtStatus
        val imgstatus = binding.imgStatus
        val imgstrength = binding.imgStrength
    }

    interface OnWifiItemClickListener {
        fun showPlaceHolder()
        fun hidePlaceHolder()
        fun onConnectClicked(item: HotspotInRangeModel, position: Int)
        fun onShowPasswordClicked(item: HotspotInRangeModel)
        fun onLocationClicked(item: HotspotInRangeModel)
        fun onShareWifiClicked(item: HotspotInRangeModel)
        fun onLocationClickedNearBy(item: NearbyHotspot)
        fun onShowPasswordClickedNearBy(item: NearbyHotspot, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        return if (viewType==INRANGE) {
            val binding = ItemHotspotInrangeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The layout also holds the WiFi tab's row (WifiNetworkAdapter); its views stay hidden here.
            listOf(R.id.imageView2, R.id.tvSSID, R.id.tvDBM, R.id.tvBSSID, R.id.tvChannel, R.id.view).forEach { binding.root.findViewById<View>(it).visibility = View.GONE }
             InRangeViewHolder(binding)
        }
        else{
            val binding = ItemHotspotNearbyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
             NearByViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a HotspotInRangeModel gets NEARBY. The binding code then casts it
        // to NearbyHotspot, and if that cast fails the row is left unbound.
        return when (list[position]) {
            is HotspotInRangeModel -> INRANGE
            else -> NEARBY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Runs on every bind. Binding only happens when the list has rows, so in practice this
        // hides the placeholder.
        if (itemCount>0 ){
            mListener.hidePlaceHolder()
        }else{
            mListener.showPlaceHolder()
        }



        if(getItemViewType(position)==0){
            try {
                // Returns before touching the holder if the item has another type, so the recycled
                // views keep their old content.
                val model = list[position] as? HotspotInRangeModel ?: return
                (holder as InRangeViewHolder).name.text = model.ssid
                holder.progressCircular.progress = model.strengthPercent
                holder.processTv.text = "${model.strengthPercent}%"
                when (model.strength) {
                    0 -> holder.imgstrength.load(R.drawable.ic_wifi_0)
                    1 -> holder.imgstrength.load(R.drawable.ic_wifi_1)
                    2 -> holder.imgstrength.load(R.drawable.ic_wifi_2)
                }

                holder.txtconnect.setOnOneClickListener(activity) {
                    // The position is captured at bind time, so the callback gets the index the
                    // row had when it was last bound.
                    mListener.onConnectClicked(model, position)
                }
                logD(holder,"NearByCheck: ${model.nearbyHotspot}")
                // Without nearby data, the info group is hidden and a single button is shown
                // instead. The return below also skips the show-password block.
                if (model.nearbyHotspot == null) {
                    holder.group.visibility = View.GONE
                    holder.txtsharewifi.visibility = View.VISIBLE
                    holder.txtsharewifi.setOnOneClickListener(activity) {
                        mListener.onShareWifiClicked(model)
                    }

                    // Rows 0 and 1 are labelled show password. Every later row is labelled share
                    // wifi.
                    when(position){
                        0 -> {
                            holder.txtsharewifi.text=mContext.getString(R.string.show_password)
                        }
                        1 -> {
                            holder.txtsharewifi.text=mContext.getString(R.string.show_password)
                        }
                        else -> {
                            holder.txtsharewifi.text=mContext.getString(R.string.share_wifi)
                        }

                    }


                    // The tap follows the label: rows 0 and 1 ask for the password, and other rows
                    // go to onConnectClicked.
                    holder.txtsharewifi.setOnClickListener {
                        when(position){
                            0 -> {
                                mListener.onShowPasswordClicked(model)
                            }
                            1 -> {
                                mListener.onShowPasswordClicked(model)
                            }
                            else -> {
                                mListener.onConnectClicked(model,position)
                            }

                        }
                    }

                    return
                }
                holder.group.visibility = View.VISIBLE
                holder.txtsharewifi.visibility = View.GONE

                holder.imglocation.setOnOneClickListener(activity) {
                    mListener.onLocationClicked(model)
                }
                // statusicon is looked up by name as a drawable. getIdentifier returns 0 when no
                // drawable has that name.
                val id = mContext.resources.getIdentifier(model.nearbyHotspot?.statusicon, "drawable", mContext.packageName)
                (holder as InRangeViewHolder).imgstatus.load(id)
                holder.txtstatus.text = model.nearbyHotspot?.statustext
                if (ConnectionManager(mContext).isInternetConnected()) {
                    // Online, the row shows the travel time. Offline, it shows the distance
                    // truncated to a whole number (3.7 becomes 3), and both use the "mins" suffix.
                    holder.txtdistancetime.text = "${model.nearbyHotspot?.time} mins"
                } else {
                    try {
                        holder.txtdistancetime.text = "${model.nearbyHotspot?.distance?.toDouble()?.toInt()} mins"


                    } catch (e: Exception) {


                        Log.i("Exception_show_distance","Excp: ${e.message}")
                    }
                }
            } catch (_: Exception) {
                // Any failure above ends the bind early, so the views set later are left as they
                // were.
                return
            }
            try {
                val item = list[position] as HotspotInRangeModel
                // Only is_public == 0 offers the password action. Any other value shows the public
                // label.
                if (item.nearbyHotspot?.is_public == 0) {
                    (holder as InRangeViewHolder).txtshowpassword.text= mContext.getString(R.string.show_password)
                    holder.txtshowpassword.setOnOneClickListener(activity) {
                        mListener.onShowPasswordClicked(item)
                    }
                } else {
                    (holder as InRangeViewHolder).txtshowpassword.text= mContext.getString(R.string.wifi_is_public)
                    holder.txtshowpassword.setOnClickListener(null)
                }
            } catch (_: Exception) {
                return
            }
        }
        else if(getItemViewType(position)==1) {

            try {
                val item = list[position] as NearbyHotspot
                (holder as NearByViewHolder).name.text = item.ssid

                when (item.quality) {
                    0 -> holder.imgstrength.load(R.drawable.ic_wifi_0)
                    1 -> holder.imgstrength.load(R.drawable.ic_wifi_1)
                    2 -> holder.imgstrength.load(R.drawable.ic_wifi_2)
                }
                if (ConnectionManager(mContext).isInternetConnected()) {
                    // The mins string resource is used as the format, with time or the truncated
                    // distance filling it.
                    holder.txtdistancetime.text = String.format(mContext.getString(R.string.mins),item.time)
                } else {
                    try {
                        holder.txtdistancetime.text = String.format(mContext.getString(R.string.mins),item.distance?.toDouble()?.toInt())


                    } catch (e: Exception) {
                        Log.i("Exception_show_distance","Excp: ${e.message}")
                    }
                }
                holder.imglocation.setOnOneClickListener(activity) {
                    mListener.onLocationClickedNearBy(item)
                }
                // Tapping the whole row does the same thing as tapping the location icon.
                holder.itemView.setOnOneClickListener(activity) {
                    mListener.onLocationClickedNearBy(item)
                }
                // Only 1 counts as public. Any other value, including null, offers the password
                // action.
                if (item.is_public == 1) {
                    holder.txtShowpassword.text = mContext.getString(R.string.wifi_is_public)
                    holder.txtShowpassword.setOnClickListener(null)
                } else {
                    holder.txtShowpassword.text = mContext.getString(R.string.show_password)
                    holder.txtShowpassword.setOnOneClickListener(activity) {
                        mListener.onShowPasswordClickedNearBy(item,position)
                    }

                }
                // Has its own catch, so a bad icon name does not stop the status text from being
                // set.
                try {
                    val id = mContext.resources.getIdentifier(item.statusicon, "drawable", mContext.packageName)
                    (holder as NearByViewHolder).imgstatus.load(id)
                } catch (_: Exception) {

                }

                (holder as NearByViewHolder).txtstatus.text = item.statustext
            } catch (e: Exception) {

                return
            }

        }
    }
}
