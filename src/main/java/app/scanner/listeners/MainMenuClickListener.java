package app.scanner.listeners;

import android.view.View;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;

import b.b.c.g_2;

public class MainMenuClickListener implements View.OnClickListener {
    public final ActivityMainScreen activity;
    public final g_2 dialog;

    public MainMenuClickListener(ActivityMainScreen activity, g_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The confirm action runs before the dialog that owns this button is closed.
        activity.onDialogConfirm();
        dialog.dismiss();
    }
}
