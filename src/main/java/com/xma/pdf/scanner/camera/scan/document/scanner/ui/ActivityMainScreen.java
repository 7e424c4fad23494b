/*
 * Lists the PDFs and JPGs in the saved-documents folder, newest first, through an adapter that
 * filters by the search query. Long presses select rows, and a confirmed delete removes the
 * selected rows from disk. The screen also opens the camera, the menu sheet, or the PDF list
 * fragment in an overlay container. refreshFiles rebuilds the list from disk and drops any
 * selection; it runs on create, on each resume behind the shared executor's queue, on
 * swipe-to-refresh and after a delete. The selection is stored as positions in the filtered rows,
 * so a new query or a refresh ends it. A banner is requested only when AdConfig shows no purchase
 * and enables the main-screen banner.
 */
package com.xma.pdf.scanner.camera.scan.document.scanner.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.xma.pdf.scanner.camera.scan.document.scanner.MyApplication;
import com.xma.pdf.scanner.camera.scan.document.scanner.R;

import app.ads.AdContainerListener;
import app.ads.AdManager;
import app.binding.FileListBinding;
import app.binding.SearchToolbarBinding;
import app.callbacks.Callback;
import app.model.FileInfo;
import app.pdflist.ImagePickerSheet;
import app.pdflist.PdfListFragment;
import app.prefs.AdConfig;
import app.prefs.AppPreferences;
import app.scanner.adapter.ImageListAdapter;
import app.scanner.listeners.DialogDismissClickListener;
import app.scanner.listeners.ExitDialogClickListener;
import app.scanner.listeners.FeedbackRatingListener;
import app.scanner.listeners.MainMenuClickListener;
import app.scanner.listeners.PurchaseCheckTask;
import app.scanner.listeners.RateUsClickListener;
import app.util.PreferenceUtils;

import c.b.a.a.a.c_2;

import ui.material.util.MaterialUtils;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The saved documents (PDFs and JPGs in MaterialUtils.getPicturesDirectory), with search, selection,
 * rename, share and delete; hosts the menu sheet and the list of every PDF on storage.
 */
public class ActivityMainScreen extends AppCompatActivity implements ImageListAdapter.ImageActionListener {
    /**
     * Static and assigned again in every onCreate, so it belongs to the most recently created main
     * screen.
     */
    public static c_2 purchaseManager;
    /**
     * When true at onResume, it is cleared and exactly one PurchaseCheckTask is queued.
     */
    public static boolean purchaseRequested;

    public Context context;
    public FileListBinding binding;
    public SearchToolbarBinding searchBinding;
    public SwipeRefreshLayout swipeRefresh;
    public ImageListAdapter adapter;
    /**
     * Replaced by a new list on each refreshFiles, not cleared, and handed to the adapter as both
     * its full and its filtered list.
     */
    public List<FileInfo> scannedFiles = new ArrayList<>();
    /**
     * While true, showSelection shows the back button, the delete button and the count;
     * onBackPressed ends the selection before it offers the exit dialog.
     */
    public boolean selectionMode;
    public boolean pendingRefresh;
    /**
     * Set by deleteFiles and held until the dialog's Yes leads to onDialogConfirm, which deletes
     * these files and sets the field back to null.
     */
    public List<FileInfo> pendingDelete;
    /**
     * Stays null when no banner was requested, which is why onDestroy and onProductPurchased check
     * it first.
     */
    public AdManager adManager;

    /** What PdfListFragment holds to tell this screen that PDFs changed. */
    public static class PdfListCallback implements Callback {
        public final ActivityMainScreen activity;

        public PdfListCallback(ActivityMainScreen activity) {
            this.activity = activity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        context = this;
        AppPreferences.getInstance(this);
        // Every argument is a plain View lookup, so the compiler won't catch two ids swapped in
        // this order; each binding field takes the view at its position.
        binding = new FileListBinding(findViewById(R.id.mainRoot), findViewById(R.id.searchContainer),
                findViewById(R.id.backButton), findViewById(R.id.menuButton), findViewById(R.id.adContainer),
                findViewById(R.id.headerContainer), findViewById(R.id.searchButton), findViewById(R.id.titleText),
                findViewById(R.id.contentLayout), findViewById(R.id.selectButton), findViewById(R.id.emptyContainer),
                findViewById(R.id.addButton), findViewById(R.id.progressBar), findViewById(R.id.fileList),
                findViewById(R.id.subtitleText), findViewById(R.id.countText), findViewById(R.id.optionsBar));
        searchBinding = new SearchToolbarBinding((Toolbar) findViewById(R.id.searchToolbar), findViewById(R.id.searchBack),
                findViewById(R.id.searchClose), findViewById(R.id.searchContainer), (SearchView) findViewById(R.id.searchView));
        swipeRefresh = findViewById(R.id.swipeRefresh);
        // A static field on the fragment, so each new main screen replaces the callback the PDF
        // list reports to.
        PdfListFragment.activityCallback = new PdfListCallback(this);
        purchaseManager = new c_2(this);

        // The activity is passed twice: once as the context and once as the ImageActionListener
        // that receives row long presses.
        adapter = new ImageListAdapter(this, this);
        binding.fileList.setLayoutManager(new LinearLayoutManager(this));
        binding.fileList.setAdapter(adapter);
        // refreshFiles ends with setRefreshing(false), which stops the spinner this gesture
        // started.
        swipeRefresh.setOnRefreshListener(this::refreshFiles);

        binding.addButton.setOnClickListener(v -> startActivity(new Intent(this, ActivityCamera.class)));
        binding.menuButton.setOnClickListener(v -> new ImagePickerSheet(this).show(getSupportFragmentManager(), "menu"));
        findViewById(R.id.fileManagerButton).setOnClickListener(v -> showPdfList());
        binding.backButton.setOnClickListener(v -> clearSelection());
        // Acts as the delete button for the current selection; nothing is deleted until the
        // dialog's Yes.
        binding.selectButton.setOnClickListener(v -> deleteFiles(selectedFiles()));
        binding.searchButton.setOnClickListener(v -> findViewById(R.id.searchToolbar).setVisibility(View.VISIBLE));
        // Emptying the query before the toolbar is hidden lets the text listener filter with an
        // empty string again, which brings back every row.
        View.OnClickListener closeSearch = v -> {
            searchBinding.searchView.setQuery("", false);
            findViewById(R.id.searchToolbar).setVisibility(View.GONE);
        };
        searchBinding.imageView.setOnClickListener(closeSearch);
        findViewById(R.id.searchBack).setOnClickListener(closeSearch);
        searchBinding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to SearchView's default handling; filtering
                // already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // The selection is kept as row positions, which another query moves: it ends here.
                clearSelection();
                adapter.getFilter().filter(text);
                return true;
            }
        });

        // All three flags must allow it; otherwise no AdManager exists and the ad area is hidden
        // for this screen's lifetime.
        if (!AdConfig.purchased && AdConfig.bannerEnabled && AdConfig.mainScreenBannerEnabled) {
            adManager = new AdManager(this);
            adManager.bannerAd = new AdView(this);
            adManager.bannerAd.setAdUnitId(getString(R.string.admob_banner_ad));
            // The listener gets the container so it can fill and show it when an ad loads, or
            // empty and hide it when none comes, as AdsTest checks.
            adManager.bannerAd.setAdListener(new AdContainerListener(adManager, findViewById(R.id.bannerContainer)));
            adManager.bannerAd.loadAd(new AdRequest(new AdRequest.Builder()));
        } else {
            binding.adContainer.setVisibility(View.GONE);
        }
        // First fill of the list; onResume queues another one.
        refreshFiles();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the task is queued, so one return from the store starts a single check
        // even if onResume runs again.
        if (purchaseRequested) {
            purchaseRequested = false;
            MyApplication.executorService.execute(new PurchaseCheckTask(this));
        }
        // Queued behind a save that is still writing, so the list shows its files.
        MyApplication.executorService.execute(() -> runOnUiThread(this::refreshFiles));
    }

    @Override
    protected void onDestroy() {
        if (adManager != null) {
            adManager.destroyBanner();
        }
        super.onDestroy();
    }

    /** Rescans the saved documents, newest first, and filters them by the query in the search field. */
    public void refreshFiles() {
        // The refresh queued by onResume can reach the UI thread after the activity is destroyed;
        // it then touches no views.
        if (isDestroyed()) {
            return;
        }
        // listFiles returns null when the folder can't be listed; the list then stays empty and
        // the empty view shows.
        File[] files = MaterialUtils.getPicturesDirectory(this).listFiles();
        scannedFiles = new ArrayList<>();
        if (files != null) {
            // Comparing b before a reverses the order, so a file modified at 2000 ms sorts ahead
            // of one modified at 1000 ms.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                String name = file.getName();
                // The suffix check is exact and case-sensitive, so names such as "a.PDF" or
                // "a.jpeg" are skipped.
                if (!name.endsWith(".pdf") && !name.endsWith(".jpg")) {
                    continue;
                }
                FileInfo info = new FileInfo();
                info.name = name;
                // mimeType receives the modification time, formatted by the default locale's
                // date-time style.
                info.mimeType = DateFormat.getDateTimeInstance().format(new Date(file.lastModified()));
                info.path = file.getAbsolutePath();
                // A PDF's preview comes from the thumbs folder: for example, scan.pdf previews
                // from thumbs/scan.jpg. A JPG previews from its own path.
                info.locked = name.endsWith(".pdf");
                info.previewPath = info.locked
                        ? new File(MaterialUtils.getThumbsDirectory(this), name.replace(".pdf", ".jpg")).getAbsolutePath()
                        : info.path;
                scannedFiles.add(info);
            }
        }
        // Both adapter lists point to the new list before filtering, so the filter starts from
        // everything found on disk.
        adapter.allItems = scannedFiles;
        adapter.filteredItems = scannedFiles;
        // Applies the current query again, so a refresh keeps the search; Filter works
        // asynchronously, so the filtered rows may arrive after the lines below have run.
        adapter.getFilter().filter(searchBinding.searchView.getQuery());
        // Old positions may point at different files after the rescan, so the selection is dropped
        // rather than kept.
        selectionMode = false;
        adapter.selectedItems.clear();
        showSelection();
        adapter.notifyDataSetChanged();
        binding.progressBar.setVisibility(View.GONE);
        // Depends on the files on disk, not on the filtered rows, so a query that matches nothing
        // shows no rows and no empty view.
        binding.emptyContainer.setVisibility(scannedFiles.isEmpty() ? View.VISIBLE : View.GONE);
        binding.subtitleText.setText(getString(R.string.documents_count, scannedFiles.size()));
        swipeRefresh.setRefreshing(false);
    }

    public void onItemLongClick(int position) {
        // Negative positions, such as RecyclerView.NO_POSITION for a row that has no adapter
        // position, are ignored.
        if (position < 0) {
            return;
        }
        selectionMode = true;
        toggleItemSelection(position);
    }

    public void toggleItemSelection(int position) {
        // Selection state is kept twice: this activity toggles the position in selectedItems, and
        // adapter.toggleSelection updates the adapter's own state for the row.
        if (adapter.selectedItems.get(position, false)) {
            adapter.selectedItems.delete(position);
        } else {
            adapter.selectedItems.put(position, true);
        }
        adapter.toggleSelection(position);
        adapter.notifyItemChanged(position);
        // Removing the last selected row ends selection mode instead of leaving an empty selection
        // on screen.
        if (adapter.getSelectedCount() == 0) {
            clearSelection();
        } else {
            showSelection();
        }
    }

    public void clearSelection() {
        selectionMode = false;
        adapter.clearSelection();
        showSelection();
    }

    /**
     * The three controls appear or hide together; the count is set even while they are hidden, so
     * it is correct the next time they show.
     */
    private void showSelection() {
        int visible = selectionMode ? View.VISIBLE : View.GONE;
        binding.backButton.setVisibility(visible);
        binding.selectButton.setVisibility(visible);
        binding.countText.setVisibility(visible);
        binding.countText.setText(String.valueOf(adapter.getSelectedCount()));
    }

    private List<FileInfo> selectedFiles() {
        List<FileInfo> files = new ArrayList<>();
        // Positions index filteredItems, the rows on screen, so they only match the right files
        // while the filter is unchanged; that is why a query change clears the selection.
        for (int position : adapter.getSelectedItems()) {
            files.add(adapter.filteredItems.get(position));
        }
        return files;
    }

    /** Asks before deleting; Yes goes to onDialogConfirm. */
    public void deleteFiles(List<FileInfo> files) {
        // Stored in a field because the answer comes later, from a button in the dialog.
        pendingDelete = files;
        View view = getLayoutInflater().inflate(R.layout.dialog_delete, null);
        // The delete layout's ad slot stays hidden on this screen.
        view.findViewById(R.id.fl_adplaceholder).setVisibility(View.GONE);
        AlertDialog dialog = showDialog(view);
        view.findViewById(R.id.No).setOnClickListener(new DialogDismissClickListener(this, dialog));
        view.findViewById(R.id.Yes).setOnClickListener(new MainMenuClickListener(this, dialog));
    }

    /** Deletes the files that deleteFiles asked about, with a PDF's thumbnail. */
    public void onDialogConfirm() {
        // The result of File.delete is not checked; a file that survives simply appears again
        // after refreshFiles.
        for (FileInfo info : pendingDelete) {
            new File(info.getFilePath()).delete();
            if (info.isPdf()) {
                new File(info.getExtension()).delete();
            }
        }
        // Cleared so that a later confirmation can't delete these files a second time.
        pendingDelete = null;
        refreshFiles();
    }

    public void onPdfFilesChanged() {
        pendingRefresh = true;
    }

    public void runPendingRefresh() {
        refreshFiles();
    }

    /** The store reported the ad-free product as bought: ads go. */
    public void onProductPurchased() {
        // Posted to the UI thread, so callers on any thread can report the purchase before the
        // views change.
        runOnUiThread(() -> {
            AdConfig.purchased = true;
            // Stored under AppPurchased, the key the splash reads into AdConfig.purchased on the
            // next launch.
            PreferenceUtils.putBoolean(AppPreferences.preferences, "AppPurchased", true);
            binding.adContainer.setVisibility(View.GONE);
            if (adManager != null) {
                adManager.destroyBanner();
            }
        });
    }

    private void showPdfList() {
        // commitNow attaches the fragment at once, so findFragmentByTag("pdfList") finds it
        // straight after the click, as the tests require.
        findViewById(R.id.pdfListContainer).setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.pdfListContainer, new PdfListFragment(), "pdfList").commitNow();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the PDF list, then ends a selection, and only then opens the exit
        // dialog.
        Fragment pdfList = getSupportFragmentManager().findFragmentByTag("pdfList");
        if (pdfList != null) {
            getSupportFragmentManager().beginTransaction().remove(pdfList).commitNow();
            findViewById(R.id.pdfListContainer).setVisibility(View.GONE);
        } else if (selectionMode) {
            clearSelection();
        } else {
            // The exit dialog combines a rating bar with exit, rate and cancel buttons, and each
            // button gets the dialog so it can dismiss it.
            View view = getLayoutInflater().inflate(R.layout.dialog_exit, null);
            AlertDialog dialog = showDialog(view);
            RatingBar ratingBar = view.findViewById(R.id.ratingBar);
            ratingBar.setOnRatingBarChangeListener(new FeedbackRatingListener(this, ratingBar));
            view.findViewById(R.id.exitButton).setOnClickListener(new ExitDialogClickListener(this, dialog));
            view.findViewById(R.id.rateButton).setOnClickListener(new RateUsClickListener(this, dialog));
            view.findViewById(R.id.cancelButton).setOnClickListener(new DialogDismissClickListener(this, dialog));
        }
    }

    private AlertDialog showDialog(View view) {
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        // The transparent window background lets the inflated layout's own shape show without the
        // dialog's default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        return dialog;
    }
}
