/*
 * Takes the cropped pages from AdConfig.pages, shows them one at a time, and lets the user apply a
 * filter to each. Every filter starts from an unfiltered copy kept in originals, so filters
 * replace one another instead of stacking. FilterTask applies the chosen filter in the background
 * behind a modal progress dialog, shows the result, and writes it back into AdConfig.pages at the
 * current position. Saving is queued on the app's single-thread executor, and reportSaveWhenDone
 * is queued after it so the outcome is reported once the save has finished.
 */
package com.xma.pdf.scanner.camera.scan.document.scanner.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.xma.pdf.scanner.camera.scan.document.scanner.MyApplication;
import com.xma.pdf.scanner.camera.scan.document.scanner.R;

import app.binding.FiltersBinding;
import app.binding.ProgressLayoutBinding;
import app.model.PageImage;
import app.prefs.AdConfig;
import app.scanner.adapter.FilterAdapter;
import app.scanner.listeners.FilterPageNextClickListener;
import app.scanner.listeners.FiltersDiscardClick;
import app.scanner.listeners.FiltersPreviousClick;
import app.scanner.listeners.FiltersRotateClick;
import app.scanner.listeners.FiltersSaveClick;
import app.scanner.listeners.FiltersToSelectClick;

import ui.material.util.MaterialUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Filters and rotation of the cropped pages in AdConfig.pages, then the save as PDF or JPG.
 */
public class ActivityFilters extends AppCompatActivity implements FilterAdapter.FilterListener {
    public FiltersBinding binding;
    public long lastClickTime;
    /** The page shown, from 0. */
    public int position;
    /** The page shown, from 1. */
    public int pageNumber;
    /**
     * Fixed at onCreate from the size of AdConfig.pages; both paging and the page counter rely on
     * it.
     */
    public int imageCount;
    public int rotation;
    public int defaultRotation = 0;
    public boolean singleImage;
    public boolean capturedImage;
    public AlertDialog progressDialog;
    public FilterAdapter filterAdapter;
    /** Each page as it came from the crop screen, turned with the page: a filter starts from it. */
    public List<Bitmap> originals = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters);
        binding = new FiltersBinding(findViewById(R.id.imageView), findViewById(R.id.prevButton),
                findViewById(R.id.nextButton), findViewById(R.id.pageText), findViewById(R.id.filterList),
                findViewById(R.id.backButton), findViewById(R.id.cropButton), findViewById(R.id.rotateButton),
                findViewById(R.id.saveButton));
        // If the extras are missing, the defaults are a single image that was not captured.
        singleImage = getIntent().getBooleanExtra("singleImage", true);
        capturedImage = getIntent().getBooleanExtra("capturedImage", false);
        imageCount = AdConfig.pages.size();
        // At first, originals holds the same bitmaps as AdConfig.pages. FilterTask later replaces
        // entries in pages but never touches originals, which keeps each page's unfiltered source.
        for (PageImage page : AdConfig.pages) {
            originals.add(page.bitmap);
        }
        position = 0;
        pageNumber = 1;

        // A single progress dialog, built once here and reused by every filter task and save.
        // Because it cannot be cancelled, it blocks the screen while work runs.
        View progressView = getLayoutInflater().inflate(R.layout.progress_layout, null);
        ProgressLayoutBinding progressBinding = new ProgressLayoutBinding(progressView.findViewById(R.id.progressRoot),
                progressView.findViewById(R.id.progressInner), progressView.findViewById(R.id.progressImage),
                progressView.findViewById(R.id.progressContent), progressView.findViewById(R.id.progressBar),
                progressView.findViewById(R.id.progressText));
        progressDialog = new AlertDialog.Builder(this).setView(progressBinding.container).setCancelable(false).create();
        // A transparent window background, so only the inflated progress layout shows.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        filterAdapter = new FilterAdapter(this, this);
        binding.filterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.filterList.setAdapter(filterAdapter);
        binding.prevButton.setOnClickListener(new FiltersPreviousClick(this));
        binding.nextButton.setOnClickListener(new FilterPageNextClickListener(this));
        binding.rotateButton.setOnClickListener(new FiltersRotateClick(this));
        binding.saveButton.setOnClickListener(new FiltersSaveClick(this));
        binding.backButton.setOnClickListener(new FiltersDiscardClick(this));
        binding.cropButton.setOnClickListener(new FiltersToSelectClick(this));
        // The first page has no previous page; the next button only appears when there is more
        // than one page.
        binding.prevButton.setVisibility(View.INVISIBLE);
        binding.nextButton.setVisibility(imageCount > 1 ? View.VISIBLE : View.INVISIBLE);
        // Without pages, updateNavigation would throw on get(0), so the counter and the first page
        // are only shown when at least one page exists.
        if (imageCount > 0) {
            updateIndicator();
            updateNavigation();
        }
    }

    public void updateIndicator() {
        binding.pageText.setText(pageNumber + "/" + imageCount);
    }

    /** Shows the page at position, and its filters on a small copy of it. */
    public void updateNavigation() {
        // The main view shows the page as it is now, possibly filtered, while the filter
        // thumbnails are built from the unfiltered original.
        Bitmap page = AdConfig.pages.get(position).bitmap;
        binding.imageView.setImageBitmap(page);
        filterAdapter.sourceBitmap = MaterialUtils.scaleBitmap(originals.get(position), 150);
        filterAdapter.notifyDataSetChanged();
    }

    /** The page as shown, with the rotation of the last turn. */
    /**
     * Queued on the executor after a save task, so it runs once the save has: dismisses the
     * progress dialog, then tells the outcome. A save finishes the screen; a failed one keeps it.
     */
    public static void reportSaveWhenDone(ActivityFilters filters, BooleanSupplier saved) {
        // The executor has one thread, so this task runs only after the save queued before it has
        // finished. It then moves to the UI thread, where saved is read.
        MyApplication.executorService.execute(() -> filters.runOnUiThread(() -> {
            // Dismiss is guarded, so a dialog that is not showing is left alone.
            if (filters.progressDialog.isShowing()) filters.progressDialog.dismiss();
            if (!saved.getAsBoolean()) {
                Toast.makeText(filters, "Can not Save the Files...", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(filters, "Files Saved...", Toast.LENGTH_SHORT).show();
            // Only a successful save closes the screen, with the same slide animation the crop
            // screen uses to open it.
            filters.finish();
            filters.overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }));
    }

    /**
     * Builds the stored form of the shown page. The image view must hold a BitmapDrawable, which
     * setImageBitmap gives it.
     */
    public static PageImage createPageImage(ActivityFilters filters) {
        PageImage pageImage = new PageImage();
        pageImage.bitmap = ((BitmapDrawable) filters.binding.imageView.getDrawable()).getBitmap();
        pageImage.rotation = filters.rotation;
        // The crop points carry over from the stored page, but only when the position exists in
        // AdConfig.pages; otherwise corners are left unset.
        if (filters.position < AdConfig.pages.size()) {
            pageImage.corners = AdConfig.pages.get(filters.position).corners;
        }
        return pageImage;
    }

    /** Applies the filter at a FilterAdapter position to the page shown, off the main thread. */
    public class FilterTask extends AsyncTask<Integer, Void, Bitmap> {
        private final Bitmap source;

        /** source null: the page shown, as it came from the crop screen. */
        public FilterTask(Bitmap source) {
            this.source = source;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work, so the modal dialog is up while
            // the filter runs.
            progressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(Integer... filters) {
            // filters[0] is the adapter position of the chosen filter. With no source given, it
            // filters the page's original, so picking contrast and then gray gives gray of the
            // unfiltered page.
            return FilterAdapter.applyFilter(filters[0], source != null ? source : originals.get(position));
        }

        @Override
        protected void onPostExecute(Bitmap filtered) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // If the activity was destroyed while the filter ran, the result is dropped without
            // touching views or pages.
            if (isDestroyed()) {
                return;
            }
            binding.imageView.setImageBitmap(filtered);
            // The filtered view becomes the stored page at the current position, keeping the
            // rotation field and the crop points.
            AdConfig.pages.set(position, createPageImage(ActivityFilters.this));
        }
    }
}
