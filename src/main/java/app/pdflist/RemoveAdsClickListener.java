/*
 * Handles the remove-ads row. After the shared one-second check on owner.lastClickTime, it sets
 * ActivityMainScreen.purchaseRequested. It then passes the sheet's activity and the
 * product_purchase_id string to m of the static ActivityMainScreen.purchaseManager, and closes the
 * sheet.
 */
package app.pdflist;

import android.os.SystemClock;
import android.view.View;

import com.xma.pdf.scanner.camera.scan.document.scanner.R;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;

import c.b.a.a.a.c_2;

public class RemoveAdsClickListener implements View.OnClickListener {
    public final ImagePickerSheet owner;

    public RemoveAdsClickListener(ImagePickerSheet imagePickerSheet) {
        owner = imagePickerSheet;
    }

    @Override
    public void onClick(View view) {
        try {
            // Ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - owner.lastClickTime < 1000) {
                return;
            }
            owner.lastClickTime = SystemClock.elapsedRealtime();
            // With no purchaseManager, the tap only closes the sheet, and purchaseRequested is
            // left unchanged.
            if (ActivityMainScreen.purchaseManager != null) {
                ActivityMainScreen.purchaseRequested = true;
                c_2 billing_manager = ActivityMainScreen.purchaseManager;
                billing_manager.m(owner.activity, owner.getResources().getString(R.string.product_purchase_id));
            }
            owner.dialog.dismiss();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
