/*
 * Handles the camera screen's back button. It ignores taps within one second of the last click,
 * then closes the camera activity with a left-in, right-out slide.
 */
package app.scanner.listeners;

import android.os.SystemClock;
import android.view.View;

import com.xma.pdf.scanner.camera.scan.document.scanner.R;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityCamera;

public class CameraBackClickListener implements View.OnClickListener {
    public final ActivityCamera camera;

    public CameraBackClickListener(ActivityCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onClick(View v) {
        // lastClickTime is shared with the capture and gallery listeners, so a tap within 1000 ms
        // of any of them is dropped.
        if (SystemClock.elapsedRealtime() - camera.lastClickTime < 1000) {
            return;
        }
        camera.lastClickTime = SystemClock.elapsedRealtime();
        camera.finish();
        camera.overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
