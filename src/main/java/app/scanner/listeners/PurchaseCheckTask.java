package app.scanner.listeners;

import com.xma.pdf.scanner.camera.scan.document.scanner.R;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;

public class PurchaseCheckTask implements Runnable {
    public final ActivityMainScreen activity;

    public PurchaseCheckTask(ActivityMainScreen activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // billing.k() is called before billing.j(), and only a true result from j() unlocks the
        // purchase.
        ActivityMainScreen.billing.k();
        if (ActivityMainScreen.billing.j(activity.getString(R.string.product_purchase_id))) {
            activity.onProductPurchased();
        }
    }
}
