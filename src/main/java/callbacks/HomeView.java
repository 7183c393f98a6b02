/*
 * Purchase-update listener that AppUtils.handlePurchase also asks to refresh purchases.
 */
package callbacks;

import com.android.billingclient.api.PurchasesUpdatedListener;

public interface HomeView extends PurchasesUpdatedListener {
    void refreshPurchases();
}
