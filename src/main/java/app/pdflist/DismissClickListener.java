package app.pdflist;

import android.view.View;

import ui.material.util.AppUtils;

/**
 * Calls AppUtils.rateApp with owner.getContext() while the sheet is still open, then closes the
 * sheet.
 */
public class DismissClickListener implements View.OnClickListener {
    public final ImagePickerSheet owner;

    public DismissClickListener(ImagePickerSheet imagePickerSheet) {
        owner = imagePickerSheet;
    }

    @Override
    public void onClick(View view) {
        AppUtils.rateApp(owner.getContext());
        owner.dialog.dismiss();
    }
}
