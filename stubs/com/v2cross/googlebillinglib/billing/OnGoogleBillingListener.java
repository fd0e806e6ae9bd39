// Stand-in for the v2cross googlebillinglib OnGoogleBillingListener: billing events, each a no-op until
// overridden; self tells whether the event comes from the listener's own activity.
package com.v2cross.googlebillinglib.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class OnGoogleBillingListener {
    /** Acknowledge succeeded. */
    public void a(boolean self) {
    }

    /** Billing service disconnected. */
    public void b() {
    }

    /** Consume of purchaseToken succeeded. */
    public void c(String purchaseToken, boolean self) {
    }

    /** A call failed with no response code. */
    public void d(GoogleBillingUtil.GoogleBillingListenerTag tag, boolean self) {
    }

    /** A call failed with responseCode (1 user cancelled). */
    public void e(GoogleBillingUtil.GoogleBillingListenerTag tag, int responseCode, boolean self) {
    }

    /** A purchase succeeded. */
    public boolean f(Purchase purchase, boolean self) {
        return true;
    }

    /** Product details found for skuType ("inapp" or "subs"). */
    public void g(String skuType, List<SkuDetails> list, boolean self) {
    }

    /** An owned purchase not yet consumed or acknowledged was found on connecting. */
    public boolean h(String skuType, Purchase purchase, boolean self) {
        return true;
    }

    /** Connected to the billing service. */
    public void i(boolean self) {
    }
}
