/*
 * When clicked, calls the main screen's onDialogConfirm and then dismisses the dialog.
 */
package app.scanner.listeners;

import android.view.View;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;

import androidx.appcompat.app.AlertDialog;

public class MainMenuClickListener implements View.OnClickListener {
    public final ActivityMainScreen activity;
    public final AlertDialog dialog;

    public MainMenuClickListener(ActivityMainScreen activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // onDialogConfirm runs before dismiss, so it runs while the dialog is still on screen.
        activity.onDialogConfirm();
        dialog.dismiss();
    }
}
