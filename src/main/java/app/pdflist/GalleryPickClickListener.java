package app.pdflist;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

/**
 * Opens the system chooser for images on behalf of the owning sheet, which receives the result in
 * ImagePickerSheet.onActivityResult.
 */
public class GalleryPickClickListener implements View.OnClickListener {
    public final ImagePickerSheet owner;

    public GalleryPickClickListener(ImagePickerSheet imagePickerSheet) {
        owner = imagePickerSheet;
    }

    @Override
    public void onClick(View view) {
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - owner.lastClickTime < 1000) {
            return;
        }
        // lastClickTime lives on the owner and RemoveAdsClickListener uses it too, so a tap on
        // either blocks both for one second.
        owner.lastClickTime = SystemClock.elapsedRealtime();
        Intent intent = new Intent();
        intent.setType("image/*");
        // With multiple selection allowed, the result may arrive as ClipData instead of getData().
        // ImagePickerSheet.onActivityResult handles both.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        Intent chooser = Intent.createChooser(intent, "Select Picture");
        // Request code 0 must stay equal to the value ImagePickerSheet.onActivityResult tests, or
        // the picked images are ignored.
        owner.startActivityForResult(chooser, 0);
    }
}
