package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's PurchasesUpdatedListener: told how each launched purchase ended.
 */
public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(p_2 billingResult, List<Purchase> purchases);
}
