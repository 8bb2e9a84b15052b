/*
 * Holds a purchase as its original JSON plus signature, each getter reading one field; the
 * single-letter methods return the same values as the named getters.
 */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's Purchase: a purchase as the store reports it, kept as its JSON.
 * The app calls both the library's own names and the minified ones: b() = getDeveloperPayload,
 * c() = getOrderId, e() = getPackageName, f() = getProducts, g() = getPurchaseState,
 * h() = getPurchaseTime, i() = getPurchaseToken.
 */
public class Purchase {

    private final String originalJson;
    private final String signature;
    private final JSONObject parsed;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.parsed = new JSONObject(jsonPurchaseInfo);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getDeveloperPayload() {
        return parsed.optString("developerPayload");
    }

    public String getOrderId() {
        return parsed.optString("orderId");
    }

    public String getPackageName() {
        return parsed.optString("packageName");
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = parsed.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (parsed.has("productId")) {
            products.add(parsed.optString("productId"));
        }
        return products;
    }

    /**
     * Returns the raw purchaseState number, 0 when absent, whereas Play Billing's getPurchaseState
     * maps 4 to PENDING and any other value to PURCHASED.
     */
    public int getPurchaseState() {
        return parsed.optInt("purchaseState");
    }

    public long getPurchaseTime() {
        return parsed.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        return parsed.optString("purchaseToken");
    }

    public String b() {
        return getDeveloperPayload();
    }

    public String c() {
        return getOrderId();
    }

    public String e() {
        return getPackageName();
    }

    public List<String> f() {
        return getProducts();
    }

    public int g() {
        return getPurchaseState();
    }

    public long h() {
        return getPurchaseTime();
    }

    public String i() {
        return getPurchaseToken();
    }
}
