/*
 * Runs the back camera with CameraX and saves each shot as a JPG named by the current millisecond.
 * With single selection, every saved shot goes straight on to the crop screen. With multiple
 * selection, shots pile up in the captured folder and the done control shows their count. A
 * gallery pick comes back through onActivityResult and goes on to the crop screen the same way.
 * All of these paths end in openCropScreen, which can first show an interstitial, but only for
 * captured shots.
 */
package com.xma.pdf.scanner.camera.scan.document.scanner.ui;

import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.xma.pdf.scanner.camera.scan.document.scanner.R;

import app.ads.AdManager;
import app.binding.CameraBinding;
import app.pdflist.ImagePickerSheet;
import app.prefs.AdConfig;
import app.scanner.listeners.CameraBackClickListener;
import app.scanner.listeners.CameraCaptureClickListener;
import app.scanner.listeners.FlashToggleClickListener;
import app.scanner.listeners.GalleryPickClickListener;
import app.scanner.listeners.MultiSelectToggleClickListener;

import ui.material.util.MaterialUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * CameraX preview and capture. Shots go to MaterialUtils.getCapturedDirectory and on to the crop
 * screen: each at once with single selection, all together from the done control with multiple.
 */
public class ActivityCamera extends AppCompatActivity {
    public CameraBinding binding;
    public long lastClickTime;
    /**
     * True means each saved shot opens the crop screen at once; false means shots are collected
     * until the done control is pressed.
     */
    public boolean singleSelection = true;
    public boolean flashOn;
    /**
     * Null until the camera provider has bound the use cases; captureImage treats a null here as
     * no camera.
     */
    public CameraInfo cameraInfo;
    public CameraControl cameraControl;
    /**
     * Stays null if binding fails, which turns a capture press into the no_camera toast.
     */
    public ImageCapture imageCapture;
    /**
     * Only created when the app is not purchased and interstitials are enabled, so openCropScreen
     * must check it for null.
     */
    public AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        binding = new CameraBinding(findViewById(R.id.previewView), findViewById(R.id.backButton),
                findViewById(R.id.flashButton), findViewById(R.id.captureButton), findViewById(R.id.galleryButton),
                findViewById(R.id.multiButton), findViewById(R.id.doneButton));
        // Starts every session empty: the done count and the crop screen both read every file in
        // the captured folder, so shots left over from an earlier run would be counted and loaded
        // too.
        AdConfig.images.clear();
        MaterialUtils.clearCapturedFiles(this);
        binding.backButton.setOnClickListener(new CameraBackClickListener(this));
        binding.captureButton.setOnClickListener(new CameraCaptureClickListener(this));
        binding.flashButton.setOnClickListener(new FlashToggleClickListener(this));
        binding.galleryButton.setOnClickListener(new GalleryPickClickListener(this));
        binding.multiButton.setOnClickListener(new MultiSelectToggleClickListener(this));
        // Done always sends captured shots with singleImage false, so the crop screen treats them
        // as several pages.
        binding.doneButton.setOnClickListener(v -> openCropScreen(true, false));
        if (!AdConfig.purchased && AdConfig.interstitialEnabled) {
            adManager = new AdManager(this);
            adManager.loadInterstitial();
        }
        startCamera();
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor, so the camera fields are written on the main
        // thread, the same thread captureImage reads them on.
        future.addListener(() -> {
            try {
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
                imageCapture = new ImageCapture.Builder().build();
                // Binds the preview and capture to this activity's lifecycle, so CameraX opens and
                // closes the back camera with the screen.
                Camera camera = future.get().bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture);
                cameraInfo = camera.getCameraInfo();
                cameraControl = camera.getCameraControl();
            } catch (Exception e) {
                imageCapture = null;
                Log.w("ActivityCamera", "No camera", e);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    public void captureImage() {
        if (imageCapture == null || cameraInfo == null) {
            Toast.makeText(this, R.string.no_camera, Toast.LENGTH_SHORT).show();
            return;
        }
        // The file is named after the current time in milliseconds, so each shot gets its own name
        // in the captured folder.
        File shot = new File(MaterialUtils.getCapturedDirectory(this), System.currentTimeMillis() + ".jpg");
        // The callbacks run on the main executor, so they can show toasts and touch views
        // directly.
        imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(shot).build(),
                ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults results) {
                        onShotSaved();
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        Toast.makeText(ActivityCamera.this, R.string.capture_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** A shot is in the captured folder: on to cropping, or one more for the document. */
    public void onShotSaved() {
        if (singleSelection) {
            openCropScreen(true, true);
        } else {
            // The count covers every file in the folder, not just this shot: after the third shot
            // of a session the button reads done_count with 3. A null listing counts as 0.
            File[] shots = MaterialUtils.getCapturedDirectory(this).listFiles();
            binding.doneButton.setText(getString(R.string.done_count, shots == null ? 0 : shots.length));
            binding.doneButton.setVisibility(View.VISIBLE);
        }
    }

    /** The gallery's pick (request code 0) goes to the crop screen as from the menu sheet. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery request with code 0 is handled; a cancelled pick or an empty result
        // leaves the screen as it is.
        if (requestCode != 0 || resultCode != RESULT_OK || data == null) {
            return;
        }
        // A new list replaces any paths from an earlier pick.
        AdConfig.imagePaths = new ArrayList<>();
        ClipData clip = data.getClipData();
        // A single pick arrives as getData, a multiple pick as ClipData; getData is checked first.
        if (data.getData() != null) {
            AdConfig.imagePaths.add(ImagePickerSheet.getPathFromUri(this, data.getData()));
        } else if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                AdConfig.imagePaths.add(ImagePickerSheet.getPathFromUri(this, clip.getItemAt(i).getUri()));
            }
        }
        // singleImage is true for zero or one path; for example, three picked files give false.
        openCropScreen(false, AdConfig.imagePaths.size() <= 1);
    }

    private void openCropScreen(boolean capturedImage, boolean singleImage) {
        // Clears the shared images, opens the crop screen with both flags, and finishes this
        // screen so that back does not return to the camera.
        AdManager.DismissCallback open = () -> {
            AdConfig.images.clear();
            Intent intent = new Intent(this, ActivityImageSelected.class);
            intent.putExtra("capturedImage", capturedImage);
            intent.putExtra("singleImage", singleImage);
            startActivity(intent);
            finish();
        };
        // Only captured shots can show an interstitial first; gallery picks open the crop screen
        // directly, and so does any case where no ad manager was created.
        if (capturedImage && adManager != null && AdConfig.captureInterstitialEnabled) {
            adManager.showInterstitial(open);
        } else {
            open.onDismissed();
        }
    }
}
