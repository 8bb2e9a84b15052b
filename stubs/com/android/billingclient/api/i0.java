package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's SkuDetailsParams (minified i0): the product ids and type to look up.
 * c() = newBuilder; Builder: b(List) = setSkusList, c(String) = setType, a() = build.
 */
public final class i0 {

    final List<String> skus;
    final String type;

    private i0(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    public static a c() {
        return new a();
    }

    public static final class a {
        private List<String> skus = new ArrayList<>();
        private String type;

        public a b(List<String> skus) {
            this.skus = new ArrayList<>(skus);
            return this;
        }

        public a c(String type) {
            this.type = type;
            return this;
        }

        public i0 a() {
            return new i0(skus, type);
        }
    }
}
