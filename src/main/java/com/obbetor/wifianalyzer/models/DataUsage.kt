/*
 * Holds one app's traffic figures and two flags, and lets them pass between Android components as
 * a Parcel. The Parcel constructor must read fields in the same order that writeToParcel writes
 * them, and the icon is never written.
 */
package com.obbetor.wifianalyzer.models

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DataUsage(
    val appIcon: Drawable?,
    val packageName: String,
    val appName: String,
    var download: Double,
    var upload: Double,
    var overWifi: Double,
    var overData: Double,
    var totalUsage: Double,
    var isExpend: Boolean,
    var  isSystemApp : Boolean
):Parcelable{
    /**
     * Reads fields in exactly the order writeToParcel writes them. appIcon is not parceled, so an
     * object rebuilt here always has a null icon.
     */
    constructor(parcel: Parcel) : this(
        null,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageName)
        parcel.writeString(appName)
        parcel.writeDouble(download)
        parcel.writeDouble(upload)
        parcel.writeDouble(overWifi)
        parcel.writeDouble(overData)
        parcel.writeDouble(totalUsage)
        // Booleans are written as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (isExpend) 1 else 0)
        parcel.writeInt(if (isSystemApp) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DataUsage> {
        override fun createFromParcel(parcel: Parcel): DataUsage {
            return DataUsage(parcel)
        }

        override fun newArray(size: Int): Array<DataUsage?> {
            return arrayOfNulls(size)
        }
    }
}
