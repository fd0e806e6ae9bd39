// Stand-in for the v2cross googlebillinglib GoogleBillingUtil over Play billing. It answers unpaid: the store
// connects, a purchase lists the product id asked for (no price known) and ends with the user-cancelled
// code 1 (7 while the product is still owned: not yet consumed). Only a test's own call to
// setNextPurchaseSucceeds(true) lets the next purchase succeed.
// Answers reach every registered listener on the main thread, self telling whether it is the caller's own.
package com.v2cross.googlebillinglib.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;

public class GoogleBillingUtil {
    public enum GoogleBillingListenerTag { PURCHASE, CONSUME, ACKNOWLEDGE }

    private static final String INAPP = "inapp";
    private static final String SUBS = "subs";
    private static final int USER_CANCELED = 1;
    private static final int SERVICE_DISCONNECTED = -1;
    private static final int ITEM_ALREADY_OWNED = 7;
    private static final int ITEM_NOT_OWNED = 8;
    private static GoogleBillingUtil instance;
    private static boolean debug;
    private static boolean autoAcknowledge;
    private static boolean nextPurchaseSucceeds;
    private static int orders;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<OnGoogleBillingListener, Activity> listeners = new LinkedHashMap<>();
    private final Map<String, Purchase> owned = new LinkedHashMap<>();
    private final Map<String, String> types = new HashMap<>();
    private boolean connected;

    public static void x(boolean isDebug) {
        debug = isDebug;
    }

    public static void P(boolean isAutoAcknowledge) {
        autoAcknowledge = isAutoAcknowledge;
    }

    public static synchronized GoogleBillingUtil t() {
        if (instance == null) {
            instance = new GoogleBillingUtil();
        }
        return instance;
    }

    /** Test-only: the next purchase succeeds (true) instead of being cancelled. No part of the app calls it. */
    public static void setNextPurchaseSucceeds(boolean succeeds) {
        nextPurchaseSucceeds = succeeds;
    }

    public GoogleBillingUtil m(Activity activity, OnGoogleBillingListener listener) {
        listeners.put(listener, activity);
        return this;
    }

    /** Connects, then reports each owned purchase not yet acknowledged. */
    public GoogleBillingUtil n(Activity activity) {
        connected = true;
        List<Purchase> unhandled = new ArrayList<>();
        for (Purchase p : owned.values()) {
            if (!p.i()) {
                unhandled.add(p);
            }
        }
        each(activity, (l, self) -> {
            l.i(self);
            for (Purchase p : unhandled) {
                l.h(types.get(p.f()), p, self);
            }
        });
        return this;
    }

    public void D(Activity activity) {
        listeners.values().removeIf(a -> a == activity);
    }

    /** Ends the connection; n() opens it again. */
    public static void r() {
        if (instance != null) {
            instance.connected = false;
        }
    }

    public void F(Activity activity, String sku) {
        purchase(activity, sku, INAPP);
    }

    public void G(Activity activity, String sku) {
        purchase(activity, sku, SUBS);
    }

    private void purchase(Activity activity, String sku, String type) {
        if (debug) {
            Log.d("GoogleBillingUtil", "purchase " + type + " " + sku + " connected " + connected);
        }
        if (!connected) {
            each(activity, (l, self) -> l.e(GoogleBillingListenerTag.PURCHASE, SERVICE_DISCONNECTED, self));
            return;
        }
        if (owned.values().stream().anyMatch(o -> o.h().contains(sku))) {
            each(activity, (l, self) -> l.e(GoogleBillingListenerTag.PURCHASE, ITEM_ALREADY_OWNED, self));
            return;
        }
        List<SkuDetails> details = Collections.singletonList(new SkuDetails(sku, null));
        each(activity, (l, self) -> l.g(type, details, self));
        if (!nextPurchaseSucceeds) {
            each(activity, (l, self) -> l.e(GoogleBillingListenerTag.PURCHASE, USER_CANCELED, self));
            return;
        }
        nextPurchaseSucceeds = false;
        Purchase p = new Purchase("GPA.stand-in." + (++orders), activity.getPackageName(), sku,
                UUID.randomUUID().toString(), 1, false);
        owned.put(p.f(), p);
        types.put(p.f(), type);
        each(activity, (l, self) -> l.f(p, self));
        if (autoAcknowledge) {
            handler.post(() -> {
                if (owned.containsKey(p.f()) && !owned.get(p.f()).i()) {
                    i(activity, p.f());
                }
            });
        }
    }

    /** Consumes: the purchase is no longer owned. */
    public void o(Activity activity, String purchaseToken) {
        if (owned.remove(purchaseToken) == null) {
            each(activity, (l, self) -> l.e(GoogleBillingListenerTag.CONSUME, ITEM_NOT_OWNED, self));
            return;
        }
        types.remove(purchaseToken);
        each(activity, (l, self) -> l.c(purchaseToken, self));
    }

    /** Acknowledges: the purchase stays owned. */
    public void i(Activity activity, String purchaseToken) {
        Purchase p = owned.get(purchaseToken);
        if (p == null) {
            each(activity, (l, self) -> l.e(GoogleBillingListenerTag.ACKNOWLEDGE, ITEM_NOT_OWNED, self));
            return;
        }
        owned.put(purchaseToken, new Purchase(p.a(), p.c(), p.h().get(0), purchaseToken, p.e(), true));
        each(activity, (l, self) -> l.a(self));
    }

    /** Owned subscriptions, or -1 when not connected. */
    public int u(Activity activity) {
        if (!connected) {
            return -1;
        }
        int n = 0;
        for (String type : types.values()) {
            n += SUBS.equals(type) ? 1 : 0;
        }
        return n;
    }

    private void each(Activity activity, BiConsumer<OnGoogleBillingListener, Boolean> call) {
        handler.post(() -> {
            for (Map.Entry<OnGoogleBillingListener, Activity> e : new ArrayList<>(listeners.entrySet())) {
                call.accept(e.getKey(), e.getValue() == activity);
            }
        });
    }
}
