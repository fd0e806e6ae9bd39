// Stand-in for Play Billing's Purchase: one order as the GoogleBillingUtil stand-in records it
// (a() order id, c() package, e() state 1 purchased / 2 pending, f() token, h() product ids, i() acknowledged).
package com.android.billingclient.api;

import java.util.ArrayList;

public class Purchase {
    private final String orderId;
    private final String packageName;
    private final ArrayList<String> skus = new ArrayList<>();
    private final String purchaseToken;
    private final int purchaseState;
    private final boolean acknowledged;

    public Purchase(String orderId, String packageName, String sku, String purchaseToken, int purchaseState, boolean acknowledged) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.skus.add(sku);
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    public String a() {
        return orderId;
    }

    public String c() {
        return packageName;
    }

    public int e() {
        return purchaseState;
    }

    public String f() {
        return purchaseToken;
    }

    public ArrayList<String> h() {
        return skus;
    }

    public boolean i() {
        return acknowledged;
    }
}
