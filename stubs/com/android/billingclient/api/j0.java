package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's SkuDetailsResponseListener (minified j0).
 * d(p_2, List) = onSkuDetailsResponse.
 */
public interface j0 {

    void d(p_2 billingResult, List<SkuDetails> skuDetailsList);
}
