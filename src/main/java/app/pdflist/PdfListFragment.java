/*
 * Lists every PDF found under a storage root in a RecyclerView and lets the user share, delete or
 * select them through a contextual action mode. onCreateView builds the view binding by hand,
 * picks the root by SDK level, scans it recursively into pdfFiles and hands that list to the
 * adapter. Swipe-refresh, deletion and renaming all clear pdfFiles and rescan the same root.
 * Selection lives in the adapter's selectedItems, whose positions index straight into pdfFiles, so
 * the list and the adapter must hold the same order. After a delete, the main screen is told
 * through the static activityCallback.
 */
package app.pdflist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdManager;
import app.binding.RefreshListBinding;
import app.callbacks.Callback;
import app.model.FileEntry;
import app.prefs.AdConfig;
import app.scanner.adapter.FileListAdapter;

import ui.material.util.MaterialUtils;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.xma.pdf.scanner.camera.scan.document.scanner.R;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PdfListFragment extends Fragment implements FileListAdapter.FileActionListener {
    public RefreshListBinding binding;
    public FileListAdapter adapter;
    /**
     * Filled by loadPdfFiles and passed to the adapter. RenameClickListener also reads and
     * rebuilds it, and selected positions are looked up in it, so it must be cleared before each
     * rescan or entries repeat.
     */
    public List<FileEntry> pdfFiles;
    public ActionMode actionMode;
    public Context context;
    /**
     * True while toggleSelection leaves at least one item selected. isSelectionStarted is set by
     * startSelection and tells it that a mode from an earlier selection must be finished first;
     * resetSelection clears both.
     */
    public boolean isSelectionActive = false;
    public boolean isSelectionStarted = false;
    /**
     * Static, so it outlives any one fragment instance. Delete and rename cast it to
     * ActivityMainScreen.PdfListCallback, so it must hold that type before either runs.
     */
    public static Callback activityCallback;
    /**
     * Delete-confirmation layout, inflated once and reused by every deletePdfs call; when ads are
     * on, it also holds the native ad loaded in onCreateView.
     */
    public View deleteDialogView;
    public AdManager adManager;
    // Scanned by onCreateView, and again after a rename or delete
    public File rootDirectory;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used for inflation, FileProvider URIs and dialogs; released in onDestroy and set again
        // only on the next attach.
        this.context = context;
    }

    /**
     * Returns selection to idle by clearing the adapter's marks and both flags. It drops the
     * ActionMode reference without finishing it, so a caller that needs the mode closed must
     * finish it itself. onDestroyActionMode calls this, so finishing the mode also resets
     * everything.
     */
    public static void resetSelection(PdfListFragment fragment) {
        fragment.adapter.clearSelection();
        fragment.isSelectionActive = false;
        fragment.isSelectionStarted = false;
        fragment.actionMode = null;
    }

    public final ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // The menu is inflated once here; because onPrepareActionMode returns false, it is
            // never rebuilt while the mode runs.
            MenuInflater inflater = getActivity().getMenuInflater();
            Objects.requireNonNull(inflater);
            inflater.inflate(R.menu.action_mode_menu, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.action_share) {
                // Each selected position is resolved against pdfFiles and turned into a content
                // URI under the "<package>.provider" authority, so the receiving app gets a URI it
                // is granted to read rather than a raw path.
                List<Integer> selectedItems = adapter.getSelectedItems();
                List<Uri> selectedsharepdf = new ArrayList<>();
                for (int i = 0; i < selectedItems.size(); i++) {
                    int position = selectedItems.get(i);
                    File pdfFile = new File(pdfFiles.get(position).file.getAbsolutePath());
                    Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", pdfFile);
                    selectedsharepdf.add(fileUri);
                }
                String action;
                // One URI uses ACTION_SEND with a single extra; two or more use
                // ACTION_SEND_MULTIPLE. For example, three selected files give
                // ACTION_SEND_MULTIPLE with an ArrayList of three URIs.
                if (selectedsharepdf.size() == 1) {
                    action = Intent.ACTION_SEND;
                } else {
                    action = Intent.ACTION_SEND_MULTIPLE;
                }
                Intent intent = new Intent();
                intent.setAction(action);
                if (selectedsharepdf.size() == 1) {
                    // A single share carries one Uri, not a list
                    intent.putExtra(Intent.EXTRA_STREAM, selectedsharepdf.get(0));
                } else {
                    intent.putExtra(Intent.EXTRA_STREAM, (ArrayList<? extends Parcelable>) selectedsharepdf);
                }
                // A wildcard type lets any app that accepts streams offer itself as a target.
                intent.setType("*/*");
                context.startActivity(intent);
                // Falls through to mode.finish() below, whose onDestroyActionMode also resets the
                // flags.
                adapter.clearSelection();
            } else if (item.getItemId() == R.id.action_delete) {
                // The entries are copied out now because resetSelection clears the positions
                // before the user answers the confirmation dialog; deletePdfs only shows that
                // dialog and returns.
                List<Integer> selectedItemsForDeletion = adapter.getSelectedItems();
                List<FileEntry> pdfFilesToDelete = new ArrayList<>();
                for (int i = 0; i < selectedItemsForDeletion.size(); i++) {
                    int position = selectedItemsForDeletion.get(i);
                    pdfFilesToDelete.add(pdfFiles.get(position));
                }
                deletePdfs(pdfFilesToDelete);
                resetSelection(PdfListFragment.this);
            }else if (item.getItemId() == R.id.action_select_all) {
                // Acts only when a mode is open with at least one item already chosen; otherwise
                // the tap is simply consumed.
                if (actionMode != null && adapter.getSelectedCount() > 0) {
                    adapter.clearSelection();
                    // Select all items when action mode is already running
                    int startPosition = 0;
                    int endPosition = adapter.getItemCount();

                    // Visits every position from 0 to getItemCount()-1 in the same order
                    // toggleSelection uses: the selectedItems entry first, then the adapter's own
                    // toggleSelection. With 5 files, positions 0 to 4 are handled and the title
                    // then shows whatever count the adapter reports.
                    for (int i = startPosition; i < endPosition; i++) {
                        adapter.selectedItems.put(i, true);
                        adapter.toggleSelection(i);
                    }
                    adapter.notifyDataSetChanged();

                    int selectedCount = adapter.getSelectedCount();
                    // If the adapter ends up reporting nothing selected, the mode is closed rather
                    // than titled 0.
                    if (selectedCount == 0) {
                        adapter.clearSelection();
                        actionMode.finish();
                        actionMode = null;
                        isSelectionActive = false;
                    } else {
                        actionMode.setTitle(String.valueOf(selectedCount));
                        actionMode.invalidate();
                    }

                }
                // Unlike share and delete, select-all returns here, so the action mode stays open.
                return true;
            }
            else {
                return false;
            }
            // Reached only after share or delete; closing the mode triggers onDestroyActionMode
            // and therefore resetSelection.
            mode.finish();
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            resetSelection(PdfListFragment.this);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LayoutInflater inf = LayoutInflater.from(context);
        View view = inf.inflate(R.layout.fragment_pdf_list, container, false);
        // Each required view is looked up in turn, with id updated first, so when one is missing
        // id still names it for the exception below. For example, a layout without swipeRefresh
        // fails with that resource's name.
        int id = R.id.emptyList;
        ImageView emptyList = (ImageView) view.findViewById(id);
        if (emptyList != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = view.findViewById(id);
            if(progressBar != null){
                id = R.id.recyclerView;
                RecyclerView recyclerView = view.findViewById(id);
                if(recyclerView != null){
                    id = R.id.swipeRefresh;
                    SwipeRefreshLayout refreshLayout = view.findViewById(id);
                    if(refreshLayout != null){
                        binding = new RefreshListBinding((RelativeLayout) view, emptyList, progressBar, recyclerView, refreshLayout);
                        // Ads apply only when nothing was purchased. The delete layout is inflated
                        // now so its native ad can load before the first delete.
                        if (!AdConfig.purchased) {
                            // Initialize ad manager
                            adManager = new AdManager(getActivity());
                            LayoutInflater inflater2 = getLayoutInflater();
                            deleteDialogView = inflater2.inflate(R.layout.dialog_delete, null);

                            // Check if native ads are enabled
                            if (AdConfig.nativeEnabled && AdConfig.deleteNativeEnabled) {
                                LinearLayout adPlaceHolder = deleteDialogView.findViewById(R.id.fl_adplaceholder);
                                adManager.loadNativeAd(adPlaceHolder,AdConfig.nativeAdUnitId);
                            } else {
                                // Hide the ad placeholder if native ads are disabled or not allowed
                                deleteDialogView.findViewById(R.id.fl_adplaceholder).setVisibility(View.GONE);
                            }

                        }else {
                            // On a fresh fragment deleteDialogView is still null here, so the
                            // placeholder is hidden only when an earlier deletePdfs already
                            // inflated the view.
                            if(deleteDialogView !=null){
                                deleteDialogView.findViewById(R.id.fl_adplaceholder).setVisibility(View.GONE);
                            }
                        }

                        pdfFiles = new ArrayList<>();
                        binding.progressBar.setVisibility(View.VISIBLE);
                        // Below Android 11 (R) the whole external storage is scanned; from Android
                        // 11 on, only this app's external Pictures directory is scanned.
                        int perm = Build.VERSION.SDK_INT;
                        if(perm < Build.VERSION_CODES.R) {
                            rootDirectory = Environment.getExternalStorageDirectory();
                        }
                        else{
                            rootDirectory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        }
                        // The scan runs synchronously before the adapter exists, so the progress
                        // bar shown above is hidden again in this same pass, and a large tree
                        // delays view creation.
                        loadPdfFiles(rootDirectory);
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                        binding.recyclerView.setHasFixedSize(true);
                        adapter = new FileListAdapter(context, this);
                        binding.recyclerView.setAdapter(adapter);
                        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                binding.refreshLayout.setRefreshing(true);
                                // A refresh rescans the list's root, as after a rename or delete.
                                pdfFiles.clear();
                                loadPdfFiles(rootDirectory);
                                adapter.setFiles(pdfFiles);
                                showEmptyState();
                                binding.refreshLayout.setRefreshing(false);
                            }
                        });

                        // Data reaches the adapter only when something was found. loadPdfFiles may
                        // already have shown the empty image for an empty subfolder, so it is
                        // hidden explicitly here.
                        if (pdfFiles.size() > 0) {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.imageView.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            adapter.setFiles(pdfFiles);
                        } else {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.imageView.setVisibility(View.VISIBLE);
                            // No PDF files found, show empty state UI
                        }
                        return binding.root;
                    }
                }
            }

        }
        // Reached only when a lookup above returned null; id names the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager exists only if ads were enabled when the view was created.
        if (adManager != null) {
            adManager.destroyBanner();
        }

        context = null;
    }

    /** After a rescan: the empty state image shows only when no PDF was found. */
    public void showEmptyState() {
        binding.imageView.setVisibility(pdfFiles.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Depth-first walk that appends to pdfFiles without clearing it, so callers clear first;
     * root/a.pdf and root/x/b.pdf both become FileEntry items built with false. endsWith is
     * case-sensitive, so "SCAN.PDF" is skipped.
     */
    public final void loadPdfFiles(File directory) {
        try {
            File[] files = directory.listFiles();
            // listFiles gives null for an unreadable path, which is treated like an empty folder.
            // Any empty subfolder also shows the empty image, even when other folders hold PDFs,
            // so callers set the image again afterwards.
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        loadPdfFiles(file); // Recursively search subdirectories
                    } else if (file.exists() && file.getName().endsWith(".pdf")) {
                        pdfFiles.add(new FileEntry(file, false)); // Create FileEntry objects for PDF files
                    }
                }
            } else {
                // Nothing in this directory: show the empty state image
               binding.imageView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // A failure is printed and swallowed, so a partial scan keeps what it already added.
            e.printStackTrace();
        }
    }


    /**
     * Starts a new selection. A mode left from an earlier startSelection is finished first, which
     * clears the old marks through onDestroyActionMode, and then the tapped position is toggled
     * into a fresh mode.
     */
    public void startSelection(int position) {
        if(actionMode != null && isSelectionStarted){
            actionMode.finish();
            actionMode=null;
        }
        isSelectionActive = true;
        isSelectionStarted = true;
        toggleSelection(position);
    }
    /**
     * Starts the action mode lazily, flips the position in selectedItems, then lets the adapter
     * update and redraw that row. Toggling position 3 twice gives counts 1 then 0, and at 0 the
     * mode is finished and dropped.
     */
    public final void toggleSelection(int position) {
        if(actionMode == null) {
            actionMode = getActivity().startActionMode(actionModeCallback);
        }
        if (adapter.selectedItems.get(position, false)) {
            adapter.selectedItems.delete(position);
        } else {
            adapter.selectedItems.put(position, true);
        }
        adapter.toggleSelection(position);
        adapter.notifyItemChanged(position);
        int selectedCount = adapter.getSelectedCount();
        if (selectedCount == 0) {
            actionMode.finish();
            actionMode = null;
            isSelectionActive = false;
        } else {
            // The title is the selection count, such as "2"; invalidate asks the mode to prepare
            // its menu again.
            actionMode.setTitle(String.valueOf(selectedCount));
            actionMode.invalidate();
        }
    }
    /**
     * Shows a confirmation dialog and returns at once; files are removed only when Yes is tapped,
     * while No just closes the dialog.
     */
    public void deletePdfs(List<FileEntry> pdfFilesToDelete) {
        if (deleteDialogView == null) {
            // If the dialog view is not initialized, inflate it now
            deleteDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_delete, null);
        }
        // The reused view may still sit inside the previous dialog's container, and a view can
        // have only one parent, so it is detached before setView.
        if(deleteDialogView.getParent() != null){
            ((ViewGroup) deleteDialogView.getParent()).removeAllViews();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(deleteDialogView);
        AlertDialog dialog = builder.create();
        // A transparent window background leaves only the layout's own background visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View noBtn = deleteDialogView.findViewById(R.id.No);
        noBtn.setOnClickListener(new DialogDismissListener(this, dialog));


        View yesBtn = deleteDialogView.findViewById(R.id.Yes);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean deleted = false;
                // Entries whose file no longer exists are skipped silently.
                for (FileEntry pdfFile : pdfFilesToDelete) {
                    File file = new File(pdfFile.file.getAbsolutePath());
                    if(file.exists()){
                        // Thumbnails are handled only for files whose folder path contains the
                        // app_name string. The thumbnail is the PDF name with ".pdf" replaced by
                        // ".jpg" in the thumbs directory, so "scan1.pdf" maps to "scan1.jpg".
                        if(file.getParent().contains(getResources().getString(com.karumi.dexter.R.string.app_name)) ){
                            File thmfile = new File(MaterialUtils.getThumbsDirectory(
                                    getActivity()), file.getName().replace(".pdf", ".jpg")); // Create a File object for the thumbnail
                            if (thmfile.exists()) {
                                thmfile.delete();
                            }

                        }
                        // After each successful delete, the list is cleared and rescanned from
                        // the same root as onCreateView, and then the main screen is notified.
                        if (file.delete()) {
                            // The rescan runs once per deleted file, so deleting three files walks
                            // the whole tree three times.
                            pdfFiles.clear();
                            loadPdfFiles(rootDirectory);
                            adapter.setFiles(pdfFiles);
                            showEmptyState();
                            deleted = true;
                            // The pending flag is cleared before runPendingRefresh is called, so
                            // that call sees it already reset.
                            ActivityMainScreen.PdfListCallback mainScreenCallback = (ActivityMainScreen.PdfListCallback) activityCallback;
                            ActivityMainScreen activityMainScreen = mainScreenCallback.activity;
                            activityMainScreen.onPdfFilesChanged();
                            if (activityMainScreen.pendingRefresh) {
                                activityMainScreen.pendingRefresh = false;
                                activityMainScreen.runPendingRefresh();
                            }
                        }
                    }
                }
                // This is shown only when at least one file was deleted.
                Snackbar snackbar = Snackbar.make(binding.root, "Record(s) Deleted", Snackbar.LENGTH_LONG);
                // The OK action has an empty listener; tapping a Snackbar action dismisses the
                // bar, so it serves only as a close button.
                snackbar.setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                int color = getResources().getColor(android.R.color.holo_red_light);
                // Assumes the Snackbar view's first child is the SnackbarContentLayout holding the
                // action button, which is then tinted red.
                View snackbarView = ((ViewGroup) snackbar.getView()).getChildAt(0);
                SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarView;
                Button actionButton = contentLayout.getActionView();
                actionButton.setTextColor(color);
                if (deleted) {
                    snackbar.show();
                }
                // Runs whether or not anything was deleted, then closes the dialog.
                resetSelection(PdfListFragment.this);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
