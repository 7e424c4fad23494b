/*
 * Starts ActivityPrivacyPolicy through the sheet, using an intent built from the sheet's stored
 * activity, then dismisses the sheet. No tap debounce is applied on this row.
 */
package app.pdflist;

import android.content.Intent;
import android.view.View;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityPrivacyPolicy;

public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final ImagePickerSheet owner;

    public PrivacyPolicyClickListener(ImagePickerSheet imagePickerSheet) {
        this.owner = imagePickerSheet;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.activity, ActivityPrivacyPolicy.class);
        owner.startActivity(intent);
        owner.dialog.dismiss();
    }
}
