package app.scanner.listeners;

import android.view.View;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;

import b.b.c.g_2;

/**
 * Dismiss any dialog
 */
public class DialogDismissClickListener implements View.OnClickListener {
    public final g_2 dialog;

    /**
     * The activity argument is not stored; only the dialog is kept.
     */
    public DialogDismissClickListener(ActivityMainScreen activity, g_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
