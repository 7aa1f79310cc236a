// Stand-in for the in-app billing library (BillingManager3): billing is supported, nothing is owned, payments do not complete.
package anywheresoftware.b4a.inappbilling3;

import android.content.Context;
import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.HashSet;
import java.util.Set;

public class BillingManager3 {
    private static BillingManager3 last;

    private BA ba;
    private String eventName;

    /** Answers eventName_billingsupported(true, ""). */
    public void Initialize(BA ba, String eventName, String publicKey) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        last = this;
        ba.raiseEventFromUI(this, this.eventName + "_billingsupported", true, "");
    }

    /**
     * Ignored here; the library enables debug logs.
     */
    public void setDebugLogging(boolean value) {
    }

    /** Answers eventName_ownedproducts(true, Map of product id -> Prchase): only what a test marked bought. */
    public void GetOwnedProducts(BA ba) {
        Map owned = new Map();
        owned.Initialize();
        for (String productId : prefs().getStringSet("bought", new HashSet<String>()))
            owned.Put(productId, new Prchase(productId, 0));
        ba.raiseEventFromUI(this, eventName + "_ownedproducts", true, owned);
    }

    /** Answers eventName_purchasecompleted(false, a not-purchased Prchase of that product). */
    public void RequestPayment(BA ba, String productId, String productType, String developerPayload) {
        // productType and developerPayload are ignored and no purchase screen appears; the library
        // opens the store's purchase flow.
        ba.raiseEventFromUI(this, eventName + "_purchasecompleted", false, new Prchase(productId, 1));
    }

    /**
     * For tests only: the most recently initialized manager reports a completed purchase of productId, and later
     * owned-products answers list it.
     */
    public static void completePurchaseForTest(String productId) {
        Set<String> bought = new HashSet<>(prefs().getStringSet("bought", new HashSet<String>()));
        bought.add(productId);
        prefs().edit().putStringSet("bought", bought).apply();
        last.ba.raiseEventFromUI(last, last.eventName + "_purchasecompleted", true, new Prchase(productId, 0));
    }

    /** Products a test marked bought, kept with the app's data. */
    private static SharedPreferences prefs() {
        return BA.applicationContext.getSharedPreferences("billing_stand_in", Context.MODE_PRIVATE);
    }

    public static class Prchase {
        private final String productId;
        private final int purchaseState;

        Prchase(String productId, int purchaseState) {
            this.productId = productId;
            this.purchaseState = purchaseState;
        }

        public String getProductId() {
            return productId;
        }

        /** 0 = purchased. */
        public int getPurchaseState() {
            return purchaseState;
        }
    }
}
