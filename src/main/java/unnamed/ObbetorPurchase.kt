/*
 * Holds the fields of one purchase record as a value type, with equality, hashing and copy derived
 * from all thirteen properties.
 */
package unnamed

data class ObbetorPurchase(
    val products: List<String>,
    val purchaseState: Int,
    val purchaseToken: String,
    val isAcknowledged: Boolean,
    val packageName: String,
    val developerPayload: String,
    val isAutoRenewing: Boolean,
    val orderId: String?,
    val originalJson: String,
    val purchaseTime: Long,
    val quantity: Int,
    val signature: String,
    val skus: ArrayList<String>
)
