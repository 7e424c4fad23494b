/*
 * Toggles the camera torch when the device reports a flash feature. The current torch state from
 * cameraInfo decides whether the torch is turned off or on, and the button icon is swapped to
 * match. Without a flash, the listener only shows a toast.
 */
package app.scanner.listeners;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.xma.pdf.scanner.camera.scan.document.scanner.R;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityCamera;

public class FlashToggleClickListener implements View.OnClickListener {
    public final ActivityCamera camera;

    public FlashToggleClickListener(ActivityCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onClick(View v) {
        if (camera.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            // flashOn is flipped on every tap, apart from the torch-state check below, so it
            // counts taps rather than mirroring the torch.
            camera.flashOn = !camera.flashOn;
            // torch state 1 means the torch is currently on
            if (((Integer) camera.cameraInfo.getTorchState().getValue()).intValue() == 1) {
                // CameraX's enableTorch completes asynchronously. The icon is changed right away
                // without waiting for the result.
                camera.cameraControl.enableTorch(false);
                camera.binding.flashButton.setImageDrawable(camera.getDrawable(R.drawable.ic_flash_off_icon));
            } else {
                camera.cameraControl.enableTorch(true);
                camera.binding.flashButton.setImageDrawable(camera.getDrawable(R.drawable.ic_flash_on_icon));
            }
        } else Toast.makeText(camera, "No flash available on your device", Toast.LENGTH_SHORT).show();
    }
}
