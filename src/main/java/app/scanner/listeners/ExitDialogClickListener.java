package app.scanner.listeners;

import android.view.View;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;

import b.b.c.g_2;

public class ExitDialogClickListener implements View.OnClickListener {
    public final ActivityMainScreen activity;
    public final g_2 dialog;

    public ExitDialogClickListener(ActivityMainScreen activity, g_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before the activity finishes.
        if (dialog.isShowing()) dialog.dismiss();
        activity.finish();
    }
}
