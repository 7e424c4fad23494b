/*
 * Negative button of the splash dialog: it finishes the splash activity and then dismisses the
 * given dialog, so the app does not go past the splash.
 */
package app.scanner.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivitySplash;

public class SplashCancelClick implements View.OnClickListener {
    public final ActivitySplash splash;
    public final AlertDialog dialog;

    public SplashCancelClick(ActivitySplash splash, AlertDialog dialog) {
        this.splash = splash;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        splash.finish();
        dialog.dismiss();
    }
}
