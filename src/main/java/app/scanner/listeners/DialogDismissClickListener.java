/*
 * Dismisses the AlertDialog it was given when its view is clicked, and does nothing else.
 */
package app.scanner.listeners;

import android.view.View;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;

import androidx.appcompat.app.AlertDialog;

/**
 * Dismiss any dialog
 */
public class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissClickListener(ActivityMainScreen activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Calls dismiss without first checking isShowing, unlike the exit and rate-us listeners.
        dialog.dismiss();
    }
}
