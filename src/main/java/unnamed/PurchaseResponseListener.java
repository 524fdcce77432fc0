/*
 * Reports billing outcomes for one purchase record. A response code of 0 counts as success and is
 * logged and then passed toward the shared adapter held in BillingStateFlows. Any other code is
 * logged with its debug message and number. Only a failed consume reports a CONSUME_ERROR to the
 * adapter.
 */
package unnamed;

import com.obbetor.iap.billing.model.ErrorType;

import kotlin.collections.CollectionsKt;

public final class PurchaseResponseListener implements AcknowledgeListener {
    public final PurchaseRecord purchase;

    public PurchaseResponseListener(PurchaseRecord purchaseRecord) {
        this.purchase = purchaseRecord;
    }

    @Override
    public void onAcknowledged(BillingResult billingResult) {
        if (billingResult.responseCode == 0) {
            PurchaseRecord purchaseRecord = this.purchase;
            // Only the first product of the record is named, and CollectionsKt.first throws if the
            // product list is empty.
            BillingLogger.log("Purchase acknowledged: " + ((String) CollectionsKt.first(purchaseRecord.getProducts())));
            ObjectAdapter objectAdapter = BillingStateFlows.adapter;
            if (objectAdapter != null) {
                objectAdapter.restartApp(ClassMappings.toPurchaseDetail(purchaseRecord));
                throw null;
            }
            return;
        }
        // This produces, for example, "Failed to acknowledge purchase: <message> (code: 5)". A
        // failed acknowledgement is only logged and is not passed to the adapter.
        BillingLogger.log("Failed to acknowledge purchase: " + billingResult.debugMessage + " (code: " + billingResult.responseCode + ")");
    }

    public void onConsumed(BillingResult billingResult, String str) {
        if (billingResult.responseCode == 0) {
            BillingLogger.log("Purchase consumed");
            ObjectAdapter objectAdapter = BillingStateFlows.adapter;
            if (objectAdapter != null) {
                ClassMappings.toPurchaseDetail(this.purchase);
                return;
            }
            return;
        }
        BillingLogger.log("Failed to consume purchase: " + billingResult.debugMessage + " (code: " + billingResult.responseCode + ")");
        ObjectAdapter objectAdapter2 = BillingStateFlows.adapter;
        if (objectAdapter2 != null) {
            objectAdapter2.handleBillingError(ErrorType.CONSUME_ERROR);
        }
    }
}
