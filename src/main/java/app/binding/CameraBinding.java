/*
 * Holds the seven views of the camera screen, set once in the constructor and read by
 * ActivityCamera and its click listeners; it looks nothing up itself, so the caller must pass each
 * view from the inflated layout.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

/**
 * The views of the camera screen.
 */
public final class CameraBinding {

    public final PreviewView previewView;

    public final ImageView backButton;

    public final ImageView flashButton;

    public final ImageView captureButton;

    public final ImageView galleryButton;

    public final ImageView multiButton;

    /**
     * A TextView rather than an icon: in multiple selection ActivityCamera writes the running shot
     * count into it and then shows it.
     */
    public final TextView doneButton;

    public CameraBinding(
            PreviewView previewView,
            ImageView backButton,
            ImageView flashButton,
            ImageView captureButton,
            ImageView galleryButton,
            ImageView multiButton,
            TextView doneButton) {
        this.previewView = previewView;
        this.backButton = backButton;
        this.flashButton = flashButton;
        this.captureButton = captureButton;
        this.galleryButton = galleryButton;
        this.multiButton = multiButton;
        this.doneButton = doneButton;
    }

}
