/*
 * Cancel action for a dialog: the click only dismisses the given dialog and touches no lists or
 * screen state.
 */
package app.scanner.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityImageSelected;

public class SelectedDismissClick implements View.OnClickListener {
    public final AlertDialog dialog;

    public SelectedDismissClick(ActivityImageSelected selected, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
