// Stand-in for Play Billing's Purchase.
package com.android.billingclient.api;

/**
 * Holds only an acknowledged flag.
 */
public class Purchase {
    private final boolean acknowledged;
    public Purchase(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }
    public boolean isAcknowledged() {
        return acknowledged;
    }
}
