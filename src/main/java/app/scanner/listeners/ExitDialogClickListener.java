/*
 * On click, closes the dialog if it is showing and then finishes the main screen activity.
 */
package app.scanner.listeners;

import android.view.View;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;

import androidx.appcompat.app.AlertDialog;

public class ExitDialogClickListener implements View.OnClickListener {
    public final ActivityMainScreen activity;
    public final AlertDialog dialog;

    public ExitDialogClickListener(ActivityMainScreen activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The isShowing check stops a dialog that is already closed from being dismissed again
        // before finish().
        if (dialog.isShowing()) dialog.dismiss();
        activity.finish();
    }
}
