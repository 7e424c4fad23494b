package app.scanner.listeners;

import android.view.View;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;

import b.b.c.g_2;
import ui.material.util.a_2;

public class RateUsClickListener implements View.OnClickListener {
    public final ActivityMainScreen activity;
    public final g_2 dialog;

    public RateUsClickListener(ActivityMainScreen activity, g_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // a_2.M runs first; the dialog is dismissed only if it is still showing.
        a_2.M(activity);
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
