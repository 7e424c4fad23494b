package app.pdflist;

import android.view.View;

import ui.material.util.a_2;

/**
 * Calls a_2.M with owner.getContext() while the sheet is still open, then closes the sheet.
 */
public class DismissClickListener implements View.OnClickListener {
    public final ImagePickerSheet owner;

    public DismissClickListener(ImagePickerSheet imagePickerSheet) {
        owner = imagePickerSheet;
    }

    @Override
    public void onClick(View view) {
        a_2.M(owner.getContext());
        owner.dialog.dismiss();
    }
}
