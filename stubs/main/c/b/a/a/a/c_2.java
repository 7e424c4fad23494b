// Stand-in for the store's billing service (not rebuilt here): nothing can be bought through it, so
// it answers unpaid. Only a test's own call to recordPurchase makes it report a product as bought.
package c.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class c_2 {
    private static final Set<String> purchases = new HashSet<>();

    public c_2(Context context) {
    }

    /** Connects to the store and loads the owned products; the stand-in has no store to ask. */
    public void k() {
    }

    /** Whether the product is owned. */
    public boolean j(String productId) {
        synchronized (purchases) {
            return purchases.contains(productId);
        }
    }

    /** Starts the store's purchase flow, which the stand-in can't offer: nothing is bought. */
    public boolean m(Activity activity, String productId) {
        Log.w("Billing", "No store: " + productId + " can't be bought");
        return false;
    }

    /** For tests: the store now reports the product as owned (null forgets every purchase). */
    public static void recordPurchase(String productId) {
        synchronized (purchases) {
            if (productId == null) {
                purchases.clear();
            } else {
                purchases.add(productId);
            }
        }
    }
}
