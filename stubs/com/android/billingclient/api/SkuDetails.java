// Stand-in for Play Billing's SkuDetails: a product id and its price (a() price, b() product id).
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String price;

    public SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String a() {
        return price;
    }

    public String b() {
        return sku;
    }
}
