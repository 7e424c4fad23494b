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
        // purchaseManager.k() is called before purchaseManager.j(), and only a true result from j() unlocks the
        // purchase.
        ActivityMainScreen.purchaseManager.k();
        if (ActivityMainScreen.purchaseManager.j(activity.getString(R.string.product_purchase_id))) {
            activity.onProductPurchased();
        }
    }
}
