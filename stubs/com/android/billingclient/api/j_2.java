package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingClient (minified j_2). There is no store here: connecting
 * succeeds, every product asked for is listed, and every purchase ends as cancelled by the user
 * (response code 1), so nothing is ever paid and the user owns no purchases. A product's price is
 * the system property "billing.price.&lt;productId&gt;" (e.g. "4.99"), else 0.99, in the currency of
 * "billing.currency" (else USD). Answers come on the main thread, as the library's do.
 * Members: m(Context) = newBuilder, w(l_2) = startConnection, s(i0, j0) = querySkuDetailsAsync,
 * l(Activity, o_2) = launchBillingFlow, r(String, listener) = queryPurchasesAsync.
 */
public final class j_2 {

    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int DEVELOPER_ERROR = 5;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private j_2(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static a m(Context context) {
        return new a();
    }

    public void w(l_2 listener) {
        mainHandler.post(() -> listener.b(new p_2(OK, "")));
    }

    public void s(i0 params, j0 listener) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.skus) {
            try {
                list.add(new SkuDetails(skuJson(sku, params.type)));
            } catch (JSONException e) {
                mainHandler.post(() -> listener.d(new p_2(DEVELOPER_ERROR, e.getMessage()), null));
                return;
            }
        }
        mainHandler.post(() -> listener.d(new p_2(OK, ""), list));
    }

    public p_2 l(Activity activity, o_2 params) {
        if (params.skuDetails == null) {
            return new p_2(DEVELOPER_ERROR, "SKU details are required");
        }
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new p_2(USER_CANCELED, "User canceled"), null));
        return new p_2(OK, "");
    }

    public void r(String skuType, PurchasesResponseListener listener) {
        mainHandler.post(() -> listener.onQueryPurchasesResponse(new p_2(OK, ""), new ArrayList<>()));
    }

    private static String skuJson(String sku, String type) throws JSONException {
        String currency = System.getProperty("billing.currency", "USD");
        double price = Double.parseDouble(System.getProperty("billing.price." + sku, "0.99"));
        JSONObject json = new JSONObject();
        json.put("productId", sku);
        json.put("type", type);
        json.put("price", String.format(java.util.Locale.US, "%s %.2f", currency, price));
        json.put("price_amount_micros", Math.round(price * 1_000_000));
        json.put("price_currency_code", currency);
        return json.toString();
    }

    /**
     * BillingClient.Builder: g(listener) = setListener, e() = enablePendingPurchases, a() = build.
     */
    public static final class a {
        private PurchasesUpdatedListener listener;

        public a g(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public a e() {
            return this;
        }

        public j_2 a() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new j_2(listener);
        }
    }
}
