// Stand-in for Play Billing, a billing service: the user owns nothing, as nothing can be bought
// here; only a test adds to the owned purchases.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static final List<Purchase> ownedPurchases = new ArrayList<>();
    public List<Purchase> queryPurchases() {
        return ownedPurchases;
    }
}
