/*
 * Copies the billing client's purchases into preferences.
 */
package helpers;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import preferences.PrefsHelper;

public class BillingHelper {
    private final BillingClient billingClient = new BillingClient();
    public void queryPurchases(Context context) {
        for (Purchase purchase : billingClient.queryPurchases()) {
            // Each purchase sets pending to true and verified to its acknowledged state, so with
            // several purchases the last one wins; with none, nothing is written and old values
            // stay.
            PrefsHelper.setPendingPurchase(context, true);
            PrefsHelper.setPurchaseVerified(context, purchase.isAcknowledged());
        }
    }
}
