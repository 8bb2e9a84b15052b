/*
 * Stores one Google Play billing purchase locally as an ObjectBox entity, tagged with the current
 * user's id at the time it was built. The Purchase constructor copies the token, package, payload,
 * order id, state, time and raw JSON. The cursor and property classes in this package read and
 * write tableId directly to save and identify rows.
 */
package com.syrabex.libservice.server.entity;

import com.android.billingclient.api.Purchase;
import com.google.gson.annotations.Expose;
import com.syrabex.libservice.utils.UserUtil;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class PurchaseCacheBean {
    /**
     * Row id managed by the store. It is 0 until the first put, then written back by the cursor.
     * It is package-visible so PurchaseCacheBeanCursor and the id getter can reach it. The Expose
     * flags keep it out of Gson JSON when Gson is set to honor Expose annotations.
     */
    @Expose(deserialize = false, serialize = false)
    @Id
    long tableId;
    private long userId;
    private String packageName;
    public String sku;
    public String purchaseToken;
    private long purchaseTime;
    private int purchaseState;
    private String orderId;
    private String developerPayload;
    private String originData;

    public PurchaseCacheBean() {
    }

    /**
     * A null purchase leaves every purchase field at its default (null or 0) but still records a
     * userId.
     */
    public PurchaseCacheBean(Purchase purchase) {
        if (purchase != null) {
            // Only element 0 of what f() returns is kept, cast to String.
            this.sku = (String) purchase.f().get(0);
            this.purchaseToken = purchase.getPurchaseToken();
            this.packageName = purchase.getPackageName();
            this.developerPayload = purchase.getDeveloperPayload();
            this.orderId = purchase.getOrderId();
            this.purchaseState = purchase.getPurchaseState();
            this.purchaseTime = purchase.getPurchaseTime();
            this.originData = purchase.getOriginalJson();
        }
        // Runs outside the null check. userId is whatever UserUtil.getCurrentUserId returns at
        // construction time, not a value read from the purchase.
        this.userId = UserUtil.getCurrentUserId();
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginData() {
        return originData;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    public long getUserId() {
        return userId;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOriginData(String originData) {
        this.originData = originData;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
