package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingFlowParams (minified o_2): what a purchase flow buys, for whom.
 * a() = newBuilder; Builder: c(String) = setObfuscatedAccountId, d(String) = setObfuscatedProfileId,
 * f(SkuDetails) = setSkuDetails, a() = build.
 */
public final class o_2 {

    final String accountId;
    final String profileId;
    final SkuDetails skuDetails;

    private o_2(String accountId, String profileId, SkuDetails skuDetails) {
        this.accountId = accountId;
        this.profileId = profileId;
        this.skuDetails = skuDetails;
    }

    public static a a() {
        return new a();
    }

    public static final class a {
        private String accountId;
        private String profileId;
        private SkuDetails skuDetails;

        public a c(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public a d(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public a f(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public o_2 a() {
            return new o_2(accountId, profileId, skuDetails);
        }
    }
}
