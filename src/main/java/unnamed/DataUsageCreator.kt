package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.obbetor.wifianalyzer.datausage.data.model.DataUsage

/**
 * The Parcelable creator of DataUsage: reads what DataUsage.writeToParcel wrote.
 */
class DataUsageCreator : Parcelable.Creator<DataUsage> {
    override fun createFromParcel(parcel: Parcel): DataUsage = DataUsage(parcel)

    override fun newArray(size: Int): Array<DataUsage?> = arrayOfNulls(size)
}
