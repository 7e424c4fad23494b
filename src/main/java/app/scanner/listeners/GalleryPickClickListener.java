/*
 * Opens a system chooser for picking images, after the same one-second debounce the other
 * camera-screen buttons use.
 */
package app.scanner.listeners;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityCamera;

public class GalleryPickClickListener implements View.OnClickListener {
    public final ActivityCamera camera;

    public GalleryPickClickListener(ActivityCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - camera.lastClickTime < 1000) {
            return;
        }
        camera.lastClickTime = SystemClock.elapsedRealtime();
        // pick one or more images from the gallery
        Intent i = new Intent();
        i.setType("image/*");
        // EXTRA_ALLOW_MULTIPLE lets the picker return several images in one result, not just one.
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        i.setAction(Intent.ACTION_GET_CONTENT);
        // The result comes back to the camera activity's onActivityResult with request code 0,
        // which its result handler must match.
        camera.startActivityForResult(Intent.createChooser(i, "Select Picture"), 0);
    }
}
