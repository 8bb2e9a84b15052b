package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingClientStateListener (minified l_2).
 * b(p_2) = onBillingSetupFinished, c() = onBillingServiceDisconnected.
 */
public interface l_2 {

    void b(p_2 billingResult);

    void c();
}
