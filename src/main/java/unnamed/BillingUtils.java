/*
 * Static helpers for in-app billing. They format prices with one shared US-locale number format
 * and set a purchase flag from the purchase and subscription state flows. They also start the
 * purchase flow for a numbered plan and look up weekly prices in ProductPriceRepository. The
 * weekly and trial price lookups use the same product and offer ids ("weekly", "weeklytrail") that
 * launchPurchaseFlow passes for plans 1 and 3.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.obbetor.iap.billing.model.ProductPriceInfo;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public abstract class BillingUtils {
    public static final NumberFormat priceFormat;

    /**
     * Written by refreshPurchaseState: true when either the purchases or the subscriptions list is
     * non-empty.
     */
    public static boolean hasPurchases = false;

    public static Refreshable billingHelper = null;

    static {
        NumberFormat instance = NumberFormat.getNumberInstance(Locale.US);
        priceFormat = instance;
    }

    /**
     * Formats with one or two fraction digits and US grouping, e.g. 4.5f gives "4.5", 4.999f
     * rounds to "5.0" and 1234.567f gives "1,234.57". Any exception, such as a null price, yields
     * "0".
     */
    public static String formatPrice(Float price) {
        Log.e("formatPrice", "formatPrice: price = " + price);
        try {
            NumberFormat numberFormat = priceFormat;
            numberFormat.setMinimumFractionDigits(1);
            numberFormat.setMaximumFractionDigits(2);
            String format = numberFormat.format(price);
            return format;
        } catch (Exception unused) {
            return "0";
        }
    }

    /**
     * Checks one-time purchases first and reads subscriptions only when that list is empty, so the
     * flag is true if either list holds anything.
     */
    public static void refreshPurchaseState(Activity activity) {
        activity.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", 0);
        if (!((List) BillingStateFlows.purchases.getValue()).isEmpty()) {
            hasPurchases = true;
        } else {
            activity.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", 0);
            hasPurchases = !((List) BillingStateFlows.subscriptions.getValue()).isEmpty();
        }
    }

    /**
     * Maps plan number to product: 1 is weekly, 2 is yearly, 3 is weekly with the "weeklytrail"
     * offer. Any other value starts nothing. A new launcher is built on each call.
     */
    public static void launchPurchaseFlow(FragmentActivity fragmentActivity, int i) {
        if (i == 1) {
            new BillingFlowLauncher(fragmentActivity).launch(fragmentActivity, "weekly", (String) null);
        } else if (i == 2) {
            new BillingFlowLauncher(fragmentActivity).launch(fragmentActivity, "yearly", (String) null);
        } else if (i == 3) {
            new BillingFlowLauncher(fragmentActivity).launch(fragmentActivity, "weekly", "weeklytrail");
        }
    }

    /**
     * Returns the base weekly price, or null when the repository has no entry for that product
     * with no offer.
     */
    public static String getWeeklyPrice(FragmentActivity fragmentActivity) {
        fragmentActivity.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", 0);
        ProductPriceInfo priceInfo = ProductPriceRepository.getPriceInfo("weekly", (String) null);
        if (priceInfo != null) {
            return priceInfo.getPrice();
        }
        return null;
    }

    public static String getWeeklyTrialPrice(FragmentActivity fragmentActivity) {
        fragmentActivity.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", 0);
        ProductPriceInfo priceInfo = ProductPriceRepository.getPriceInfo("weekly", "weeklytrail");
        if (priceInfo != null) {
            return priceInfo.getPrice();
        }
        return null;
    }
}
