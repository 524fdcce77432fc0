/*
 * A request that carries one flag; equality, hash and text depend only on shouldRecordObservation,
 * and the ads SDK name is a fixed constant.
 */
package unnamed

class TopicsRequest(
    @JvmField val shouldRecordObservation: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicsRequest) return false
        return "com.google.android.gms.ads" == "com.google.android.gms.ads" &&
                shouldRecordObservation == other.shouldRecordObservation
    }

    /**
     * Adds a fixed offset to the flag's hash, so requests that are equal always hash equally.
     */
    override fun hashCode(): Int {
        return shouldRecordObservation.hashCode() + 1169068184
    }

    override fun toString(): String{
        return "GetTopicsRequest: adsSdkName=com.google.android.gms.ads, " +
                "shouldRecordObservation=$shouldRecordObservation"
    }

}
