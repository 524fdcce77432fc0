package unnamed

import com.obbetor.iap.billing.model.ProductPriceInfo

/** Looks up offer prices in the product details that the store returned. */
object ProductPriceRepository {

    /**
     * Price of the offer [offerId] (null: the base plan's own offer) of the base plan [basePlanId],
     * taken from the offer's last (recurring) pricing phase; null when the store named no such offer.
     */
    @JvmStatic
    fun getPriceInfo(basePlanId: String, offerId: String?): ProductPriceInfo? {
        val products = BillingStateFlows.knownProducts()
        synchronized(products) {
            for (product in products) {
                val offer = product.subscriptionOfferDetails?.firstOrNull {
                    it.basePlanId == basePlanId && it.offerId == offerId
                } ?: continue
                val phase = offer.pricingPhases.pricingPhaseList.lastOrNull() ?: continue
                return ProductPriceInfo(
                    product.productId,
                    basePlanId,
                    offerId,
                    phase.formattedPrice,
                    phase.priceAmountMicros,
                    phase.priceCurrencyCode,
                )
            }
        }
        return null
    }
}
