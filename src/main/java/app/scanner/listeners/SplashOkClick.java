/*
 * Positive button of the splash dialog: it hands this splash activity to
 * ActivitySplash.proceedFromSplash, then dismisses the given dialog.
 */
package app.scanner.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivitySplash;

public class SplashOkClick implements View.OnClickListener {
    public final ActivitySplash splash;
    public final AlertDialog dialog;

    public SplashOkClick(ActivitySplash splash, AlertDialog dialog) {
        this.splash = splash;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // This runs while the dialog is still showing, and the dismissal follows.
        ActivitySplash.proceedFromSplash(splash);
        dialog.dismiss();
    }
}
