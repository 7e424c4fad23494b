/*
 * Switches the camera screen between single and multiple image selection and shows a toast on each
 * change.
 */
package app.scanner.listeners;

import android.view.View;
import android.widget.Toast;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityCamera;

import app.prefs.AdConfig;

public class MultiSelectToggleClickListener implements View.OnClickListener {
    public final ActivityCamera camera;

    public MultiSelectToggleClickListener(ActivityCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onClick(View v) {
        // Multiple selection can be turned on only while AdConfig.images is empty. For example,
        // with one image held and singleSelection true, control reaches the final branch and
        // returns with no change.
        if (AdConfig.images.size() == 0 && camera.singleSelection) {
            camera.singleSelection = false;
            Toast.makeText(camera, "multiple selection on", Toast.LENGTH_SHORT).show();
        } else if (AdConfig.images.size() < 0) {
            return;
        } else {
            // When multiple selection is already on, this turns single selection back on however
            // many images are held.
            if (camera.singleSelection) return;
            camera.singleSelection = true;
            Toast.makeText(camera, "multiple selection off", Toast.LENGTH_SHORT).show();
        }
    }
}
