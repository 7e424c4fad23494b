/*
 * Starts a capture on the camera screen when tapped, using the same one-second debounce as the
 * other camera buttons.
 */
package app.scanner.listeners;

import android.os.SystemClock;
import android.view.View;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityCamera;

public class CameraCaptureClickListener implements View.OnClickListener {
    public final ActivityCamera camera;

    public CameraCaptureClickListener(ActivityCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - camera.lastClickTime < 1000) {
            return;
        }
        // The time is stored before captureImage runs, so a second tap during the capture is
        // dropped.
        camera.lastClickTime = SystemClock.elapsedRealtime();
        camera.captureImage();
    }
}
