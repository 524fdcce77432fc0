/*
 * Holds one app's traffic figures and display flags, and makes them a Parcelable so they can be
 * passed through a Parcel. The icon is never written, so a copy rebuilt from a Parcel always has a
 * null icon.
 */
package com.obbetor.wifianalyzer.datausage.data.model

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.DataUsageCreator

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
    var isSystemApp: Boolean
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        null, // For Parcel we can't serialize the Drawable directly, so pass null
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageName)
        parcel.writeString(appName)
        parcel.writeDouble(download)
        parcel.writeDouble(upload)
        parcel.writeDouble(overWifi)
        parcel.writeDouble(overData)
        parcel.writeDouble(totalUsage)
        // Booleans are stored as 1 or 0, and the reading constructor takes any non-zero value as
        // true.
        parcel.writeInt(if (isExpend) 1 else 0)
        parcel.writeInt(if (isSystemApp) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: DataUsageCreator = DataUsageCreator()
    }
}
