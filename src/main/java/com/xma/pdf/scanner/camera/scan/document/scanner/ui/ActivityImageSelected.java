/*
 * The crop screen builds the list of pages the filter screen works on. loadImages decodes either
 * the captured shots or the gallery paths into AdConfig.images, and records each one's source path
 * in AdConfig.selected at the same index. The user steps through the images in the crop view.
 * storePage writes the crop of the shown image into AdConfig.pages at its position, first filling
 * any earlier gap with whole, uncropped images. The done action stores the last page, fills the
 * rest, and hands over to ActivityFilters with the same flags.
 */
package com.xma.pdf.scanner.camera.scan.document.scanner.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.xma.pdf.scanner.camera.scan.document.scanner.R;

import app.binding.CropLayoutBinding;
import app.model.PageImage;
import app.prefs.AdConfig;
import app.scanner.listeners.FileDateComparator;
import app.scanner.listeners.SelectedBackClick;
import app.scanner.listeners.SelectedDeleteClick;
import app.scanner.listeners.SelectedDismissClick;
import app.scanner.listeners.SelectedNextClick;
import app.scanner.listeners.SelectedPrevClick;

import ui.material.util.MaterialUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The crop screen: one page at a time out of AdConfig.images; the crops go into AdConfig.pages.
 */
public class ActivityImageSelected extends AppCompatActivity {
    public CropLayoutBinding binding;
    public long lastClickTime;
    /** The page shown, from 0. */
    public int position;
    /** The page shown, from 1. */
    public int pageNumber;
    /**
     * The number of decoded images, which is the number of pages the screen works through.
     */
    public int imageCount;
    public boolean singleImage;
    public boolean capturedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selected);
        binding = new CropLayoutBinding(findViewById(R.id.cropRoot), findViewById(R.id.adLayout),
                findViewById(R.id.headerContainer), findViewById(R.id.backButton), findViewById(R.id.removeButton),
                findViewById(R.id.titleText), findViewById(R.id.buttonContainer), findViewById(R.id.cropContainer),
                findViewById(R.id.cropView), findViewById(R.id.prevButton), findViewById(R.id.pageText),
                findViewById(R.id.navigationLayout), findViewById(R.id.nextButton), findViewById(R.id.bottomContainer),
                findViewById(R.id.doneButton), findViewById(R.id.footerText), findViewById(R.id.divider),
                findViewById(R.id.overlay), findViewById(R.id.hintText));
        // If the extras are missing, the defaults are a single image that was not captured.
        singleImage = getIntent().getBooleanExtra("singleImage", true);
        capturedImage = getIntent().getBooleanExtra("capturedImage", false);
        // Must run before imageCount is read, since it fills AdConfig.images.
        loadImages();
        imageCount = AdConfig.images.size();
        // When no image decodes, the screen leaves right away; the return skips the listener setup
        // and the get(0) in updateNavigation.
        if (imageCount == 0) {
            Toast.makeText(this, R.string.no_image, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        position = 0;
        pageNumber = 1;
        binding.prevButton.setVisibility(View.INVISIBLE);
        binding.nextButton.setVisibility(imageCount > 1 ? View.VISIBLE : View.INVISIBLE);
        binding.imageOne.setOnClickListener(new SelectedBackClick(this));
        binding.prevButton.setOnClickListener(new SelectedPrevClick(this));
        binding.nextButton.setOnClickListener(new SelectedNextClick(this));
        binding.removeButton.setOnClickListener(v -> confirmDelete());
        binding.doneImage.setOnClickListener(v -> done());
        updateIndicator();
        updateNavigation();
    }

    /** The captured shots, oldest first, or the picked files, decoded into AdConfig.images. */
    private void loadImages() {
        // Clears all three shared lists together, so pages from an earlier document cannot mix
        // with this one and the lists stay aligned by index.
        AdConfig.images.clear();
        AdConfig.pages.clear();
        AdConfig.selected.clear();
        List<String> paths = new ArrayList<>();
        if (capturedImage) {
            File[] shots = MaterialUtils.getCapturedDirectory(this).listFiles();
            if (shots != null) {
                Arrays.sort(shots, new FileDateComparator(this));
                for (File shot : shots) {
                    paths.add(shot.getAbsolutePath());
                }
            }
        } else if (AdConfig.imagePaths != null) {
            paths.addAll(AdConfig.imagePaths);
        }
        for (String path : paths) {
            // Null paths and files that fail to decode are skipped, and an image and its path are
            // added together, so AdConfig.images and AdConfig.selected stay the same length.
            Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                // Camera photos are scaled down to a size that pages need.
                AdConfig.images.add(Math.max(bitmap.getWidth(), bitmap.getHeight()) > 2000
                        ? MaterialUtils.scaleBitmap(bitmap, 2000) : bitmap);
                AdConfig.selected.add(path);
            }
        }
    }

    public void updateIndicator() {
        binding.nameText.setText(pageNumber + "/" + imageCount);
    }

    /** Shows the page at position, with the crop points stored for it if it was cropped before. */
    public void updateNavigation() {
        binding.cropView.setImageToCrop(AdConfig.images.get(position));
        // Pages not stored yet sit past the end of AdConfig.pages, so the size check keeps get
        // from throwing for them.
        if (position < AdConfig.pages.size() && AdConfig.pages.get(position).corners != null) {
            binding.cropView.setCropPoints(AdConfig.pages.get(position).corners);
        }
    }

    /** Stores the page shown at its position; images before it not stored yet go in whole. */
    public static void storePage(ActivityImageSelected selected) {
        // Makes sure AdConfig.pages has at least position+1 entries before set, which throws on an
        // index past the end. For example, with an empty list and position 2, images 0, 1 and 2
        // are appended whole, then index 2 is replaced by the crop.
        addWholePages(selected.position + 1);
        AdConfig.pages.set(selected.position, createPageImage(selected));
    }

    /** Appends the images from the end of AdConfig.pages up to end, uncropped. */
    private static void addWholePages(int end) {
        // Starts at the current size, so pages already stored are never overwritten; if end is not
        // past the size, nothing is added.
        for (int index = AdConfig.pages.size(); index < end; index++) {
            PageImage pageImage = new PageImage();
            pageImage.bitmap = AdConfig.images.get(index);
            AdConfig.pages.add(pageImage);
        }
    }

    public static PageImage createPageImage(ActivityImageSelected selected) {
        PageImage pageImage = new PageImage();
        // Stores the crop points alongside the cropped bitmap, so updateNavigation can put the
        // same points back when the page is shown again.
        pageImage.corners = selected.binding.cropView.getCropPoints();
        pageImage.bitmap = selected.binding.cropView.crop();
        return pageImage;
    }

    private void confirmDelete() {
        View view = getLayoutInflater().inflate(R.layout.dialog_delete, null);
        // The ad slot in the delete dialog is always hidden on this screen.
        view.findViewById(R.id.fl_adplaceholder).setVisibility(View.GONE);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.findViewById(R.id.Yes).setOnClickListener(new SelectedDeleteClick(this, dialog));
        view.findViewById(R.id.No).setOnClickListener(new SelectedDismissClick(this, dialog));
        dialog.show();
    }

    /** Stores the page shown (pages not visited go uncropped) and opens the filters. */
    private void done() {
        // When the crop view reports the crop cannot be made, nothing is stored and the screen
        // stays open.
        if (!binding.cropView.canRightCrop()) {
            Toast.makeText(this, "Can not Crop the Image...", Toast.LENGTH_SHORT).show();
            return;
        }
        storePage(this);
        // Fills AdConfig.pages up to imageCount, because ActivityFilters takes its page count from
        // that list. For example, with 5 images and done pressed on the second, pages 0 and 1 are
        // stored and then images 2 to 4 are appended whole.
        addWholePages(imageCount);
        Intent intent = new Intent(this, ActivityFilters.class);
        intent.putExtra("capturedImage", capturedImage);
        intent.putExtra("singleImage", singleImage);
        startActivity(intent);
        // Finishing leaves only the filter screen on top, so back from there does not return here.
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
