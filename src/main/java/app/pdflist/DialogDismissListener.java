/*
 * Click handler that closes the AlertDialog it was built with; the delete dialog's No button uses
 * it to back out without deleting anything.
 */
package app.pdflist;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener(final PdfListFragment fragment, AlertDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
