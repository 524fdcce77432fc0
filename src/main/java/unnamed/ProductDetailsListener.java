/*
 * Handles a product-details response for one of two product kinds chosen by type; the log text
 * calls them in-app (type 0) and subscription (any other type). On success it adds products not
 * already in the shared known collection and logs each new one. On failure it logs the debug
 * message. Either way it completes the result channel with Unit, so the waiting caller resumes
 * whether or not the query worked.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class ProductDetailsListener implements ProductDetailsCallback {
    public final int type;
    public final ResultCallback continuation;

    public ProductDetailsListener(ResultCallback resultCallback, int type) {
        this.type = type;
        this.continuation = resultCallback;
    }

    @Override // unnamed.ProductDetailsCallback
    public final void onProductDetailsResponse(BillingResult billingResult, ProductDetailsResult result) {
        List list;
        Iterable iterable;
        int i = this.type;
        ResultChannel resultChannel = this.continuation;
        switch (i) {
            case 0:
                // Response code 0 counts as success; any other code is only logged.
                if (billingResult.responseCode == 0) {
                    list = result.productDetailsList;
                    iterable = list;
                    ArrayList newProducts = new ArrayList();
                    // Filtering against the known collection happens before its lock is taken, and
                    // only addAll holds the monitor. A product listed twice in one response passes
                    // the filter twice, because the check runs only against what was already
                    // known.
                    for (Object product : iterable) {
                        if (!BillingStateFlows.knownProducts().contains((ProductInfo) product)) {
                            newProducts.add(product);
                        }
                    }
                    synchronized (BillingStateFlows.knownProducts()) {
                        BillingStateFlows.knownProducts().addAll(newProducts);
                    }
                    // Only newly added products are logged; already known ones are skipped without
                    // a message.
                    Iterator it = newProducts.iterator();
                    while (it.hasNext()) {
                        BillingLog.debug("In-App product details: " + ((ProductInfo) it.next()));
                    }
                } else {
                    BillingLog.debug("Failed to retrieve In-APP prices: " + billingResult.debugMessage);
                }
                // Both the success and the failure path reach this call, so this callback never
                // leaves the caller suspended.
                resultChannel.complete(Unit.INSTANCE);
                return;
            // Any type other than 0 runs the same steps as case 0; only the log text differs.
            default:
                if (billingResult.responseCode == 0) {
                    list = result.productDetailsList;
                    iterable = list;
                    ArrayList newSubscriptions = new ArrayList();
                    for (Object product : iterable) {
                        if (!BillingStateFlows.knownProducts().contains((ProductInfo) product)) {
                            newSubscriptions.add(product);
                        }
                    }
                    synchronized (BillingStateFlows.knownProducts()) {
                        BillingStateFlows.knownProducts().addAll(newSubscriptions);
                    }
                    Iterator it2 = newSubscriptions.iterator();
                    while (it2.hasNext()) {
                        BillingLog.debug("Subscription product details: " + ((ProductInfo) it2.next()));
                    }
                } else {
                    BillingLog.debug("Failed to retrieve SUBS prices: " + billingResult.debugMessage);
                }
                resultChannel.complete(Unit.INSTANCE);
                return;
        }
    }
}
