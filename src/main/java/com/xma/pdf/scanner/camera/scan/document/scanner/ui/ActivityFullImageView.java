/*
 * Opens a full-screen view of the JPG whose path comes in the "jpg_file_path" extra, decoded with
 * BitmapFactory, with a close control that finishes the activity.
 */
package com.xma.pdf.scanner.camera.scan.document.scanner.ui;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.xma.pdf.scanner.camera.scan.document.scanner.R;

import app.binding.ItemBinding;

/**
 * Shows the JPG of the "jpg_file_path" extra full screen.
 */
public class ActivityFullImageView extends AppCompatActivity {
    public ItemBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image_view);
        binding = new ItemBinding(findViewById(R.id.imageRoot), findViewById(R.id.imageContent),
                findViewById(R.id.fullImage), findViewById(R.id.imageHeader), findViewById(R.id.closeButton),
                findViewById(R.id.imageFooter));
        // Decodes the whole file at once on the main thread, with no scaling.
        binding.iconImage.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("jpg_file_path")));
        binding.closeButton.setOnClickListener(v -> finish());
    }
}
