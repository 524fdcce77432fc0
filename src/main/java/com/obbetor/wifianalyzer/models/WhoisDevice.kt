/*
 * Carries one device's IP, SSID, MAC, display name and known/online flags between Android
 * components as a Parcelable; writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.obbetor.wifianalyzer.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WhoisDevice(
    val ipaddress: String,
    val ssid: String,
    val macaddress: String?,
    var devicename: String?,
    var isknown: Boolean,
    val isonline: Boolean
) : Parcelable {

    /**
     * Rebuilds an instance from a Parcel; a null IP, SSID or MAC is read back as an empty string,
     * while devicename may stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    // Field order must match the Parcel constructor above.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ipaddress)
        parcel.writeString(ssid)
        parcel.writeString(macaddress)
        parcel.writeString(devicename)
        // Booleans are written as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (isknown) 1 else 0)
        parcel.writeInt(if (isonline) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<WhoisDevice> {
        override fun createFromParcel(parcel: Parcel): WhoisDevice {
            return WhoisDevice(parcel)
        }

        override fun newArray(size: Int): Array<WhoisDevice?> {
            return arrayOfNulls(size)
        }
    }
}
