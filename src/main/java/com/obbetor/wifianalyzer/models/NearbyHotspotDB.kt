/*
 * Holds the same twelve hotspot values plus time, statusicon and statustext as NearbyHotspot, with
 * every constructor value read-only, and moves them through a Parcel. The Parcel constructor reads
 * values back in the order writeToParcel writes them, so both must change together.
 */
package com.obbetor.wifianalyzer.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NearbyHotspotDB(
    val lat: Double,
    val lng: Double,
    val quality: Int,
    val created: String,
    val distance: String,
    val id: Int,
    val last_connected: String?,
    val password: String = " ",
    val is_public: Int,
    val security_type: Int,
    val ssid: String,
    val updated: String?,

    ) :Parcelable{
    /**
     * These are body properties, so they take no part in equals, hashCode or copy and must be set
     * after construction.
     */
    var time:Int=0
    var statusicon: String =""
    var statustext: String =""

    /**
     * Unlike NearbyHotspot, the non-null strings are read with !!, so a null in any of those slots
     * throws NullPointerException. last_connected and updated keep a null as null instead of
     * turning it into an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()) {
        time = parcel.readInt()
        statusicon=parcel.readString()!!
        statustext=parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeInt(quality)
        parcel.writeString(created)
        parcel.writeString(distance)
        parcel.writeInt(id)
        parcel.writeString(last_connected)
        parcel.writeString(password)
        parcel.writeInt(is_public)
        parcel.writeInt(security_type)
        parcel.writeString(ssid)
        parcel.writeString(updated)
        parcel.writeInt(time)
        parcel.writeString(statusicon)
        parcel.writeString(statustext)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances, and newArray returns a null-filled array
     * of the requested size for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<NearbyHotspotDB> {
        override fun createFromParcel(parcel: Parcel): NearbyHotspotDB {
            return NearbyHotspotDB(parcel)
        }

        override fun newArray(size: Int): Array<NearbyHotspotDB?> {
            return arrayOfNulls(size)
        }
    }

}
