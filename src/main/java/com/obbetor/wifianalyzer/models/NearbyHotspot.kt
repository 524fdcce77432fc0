/*
 * Carries one hotspot record (position, quality, timestamps, password, SSID) between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle all fifteen
 * values in exactly the same order: the twelve constructor values, then time, statusicon and
 * statustext. Reordering either side shifts every later read onto the wrong value.
 */
package com.obbetor.wifianalyzer.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NearbyHotspot(
    val lat: Double,
    val lng: Double,
    var quality: Int = 1,
    val created: String,
    val distance: String,
    val id: Int = 1,
    val last_connected: String?,
    var password: String = " ",
    val is_public: Int = 1,
    val security_type: Int = 1,
    val ssid: String,
    val updated: String?
) : Parcelable {
    /**
     * These are declared in the class body, so time and the two status strings are left out of
     * equals, hashCode, toString and copy. A copy starts them again at 0 and empty.
     */
    var time:Int=0
    var statusicon: String =""
    var statustext: String =""

    /**
     * Any null string read from the parcel becomes empty, so a hotspot whose last_connected or
     * updated was null comes back holding "" rather than null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readInt(),
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()?:"",
        parcel.readString()?:"") {
        // These three are read only after the primary constructor has run, which matches their
        // place at the end of writeToParcel.
        time = parcel.readInt()
        statusicon=parcel.readString()?:""
        statustext=parcel.readString()?:""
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

    companion object CREATOR : Parcelable.Creator<NearbyHotspot> {
        override fun createFromParcel(parcel: Parcel): NearbyHotspot {
            return NearbyHotspot(parcel)
        }

        override fun newArray(size: Int): Array<NearbyHotspot?> {
            return arrayOfNulls(size)
        }
    }

}
