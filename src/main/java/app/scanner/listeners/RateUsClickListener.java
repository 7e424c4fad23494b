/*
 * Handles a rate-us button: it passes the main screen activity to AppUtils.rateApp and closes the
 * dialog that hosts the button, so one click both starts the rating flow and closes the prompt.
 */
package app.scanner.listeners;

import android.view.View;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;

import androidx.appcompat.app.AlertDialog;
import ui.material.util.AppUtils;

public class RateUsClickListener implements View.OnClickListener {
    public final ActivityMainScreen activity;
    public final AlertDialog dialog;

    public RateUsClickListener(ActivityMainScreen activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // AppUtils.rateApp runs first; the dialog is dismissed only if it is still showing.
        AppUtils.rateApp(activity);
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
