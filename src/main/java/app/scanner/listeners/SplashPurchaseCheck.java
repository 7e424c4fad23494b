/*
 * Records a purchase. After splash.billing.k() runs, if splash.billing.j returns true for the
 * product_purchase_id string, it stores AppPurchased as true in AppPreferences.preferences and
 * sets AdConfig.purchased.
 */
package app.scanner.listeners;

import app.prefs.AdConfig;
import app.prefs.AppPreferences;

import app.util.PreferenceUtils;

import com.xma.pdf.scanner.camera.scan.document.scanner.R;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivitySplash;

public class SplashPurchaseCheck implements Runnable {
    public final ActivitySplash splash;

    public SplashPurchaseCheck(ActivitySplash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.billing.k();
        // When the check is false nothing is written, so an earlier stored true is not cleared
        // here.
        if (splash.billing.j(splash.getString(R.string.product_purchase_id))) {
            PreferenceUtils.putBoolean(AppPreferences.preferences, "AppPurchased", true);
            AdConfig.purchased = true;
        }
    }
}
