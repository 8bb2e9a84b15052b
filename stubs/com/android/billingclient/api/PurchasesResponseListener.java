package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's PurchasesResponseListener: answers the purchases the user owns.
 */
public interface PurchasesResponseListener {

    void onQueryPurchasesResponse(p_2 billingResult, List<Purchase> purchases);
}
