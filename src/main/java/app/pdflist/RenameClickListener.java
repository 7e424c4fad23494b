/*
 * Handles the rename dialog's confirm button by building "<trimmed input>.pdf" in the PDF's own
 * folder and refusing it if any scanned PDF already has that name. Otherwise it renames the file
 * and its thumbnail, rescans the fragment's root and tells the main screen. The dialog is
 * dismissed in every case.
 */
package app.pdflist;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.binding.EditFileNameDialogBinding;
import app.model.FileEntry;

import ui.material.util.MaterialUtils;

import com.karumi.dexter.R;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;

import java.io.File;

public class RenameClickListener implements View.OnClickListener {
    public final FileEntry pdfItem;
    public final PdfListFragment fragment;
    public final AlertDialog dialog;
    public final EditFileNameDialogBinding renameBinding;

    public RenameClickListener(PdfListFragment pdfListFragment, FileEntry pdfItem, EditFileNameDialogBinding renameBinding, AlertDialog dialog) {
        this.fragment = pdfListFragment;
        this.pdfItem = pdfItem;
        this.renameBinding = renameBinding;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View renameBtnView) {
        File pdffile = new File(pdfItem.file.getAbsolutePath());
        // For example, input "  Invoice " in folder Docs gives Docs/Invoice.pdf, and an empty
        // input gives ".pdf".
        File newName = new File(pdfItem.file.getParent(), renameBinding.nameInput.getText().toString().trim() + ".pdf");
        boolean fileExists = false;
        String newFileName = newName.getName();
        // Compares against names from the whole scan, not just this folder, so a same-named PDF in
        // any other scanned folder also blocks the rename; the match is exact and case-sensitive.
        for (int i = 0; i < fragment.pdfFiles.size(); i++) {
            String existingFileName = fragment.pdfFiles.get(i).file.getName();
            if (newFileName.equals(existingFileName)) {
                fileExists = true;
                break;
            }
        }

        if (fileExists){
            Toast.makeText(fragment.context, "File Already Exist with this Name", Toast.LENGTH_SHORT).show();
        }else{
            // When renameTo fails, nothing is refreshed or reported, and the dialog still closes
            // below.
            if (pdffile.renameTo(newName)) {
                // File renamed successfully, so rename its thumbnail too
                if(pdfItem.file.getParent().contains(fragment.getResources().getString(R.string.app_name))){
                    File thmfile = new File(MaterialUtils.getThumbsDirectory(
                            fragment.getActivity()), pdfItem.file.getName().replace(".pdf", ".jpg")); // Create a File object for the thumbnail
                    File newThmfile = new File(MaterialUtils.getThumbsDirectory(
                            fragment.getActivity()), renameBinding.nameInput.getText().toString().trim() + ".jpg"); // Create a File object for the thumbnail
                    thmfile.renameTo(newThmfile);

                }
                // Update the pdfFiles list and notify the adapter
                fragment.pdfFiles.clear(); // Clear the previously loaded PDF files list
                // The rescan starts from the list's own root, just as after a delete.
                fragment.loadPdfFiles(fragment.rootDirectory);
                fragment.adapter.setFiles(fragment.pdfFiles);
                fragment.showEmptyState();
                // As after a delete, activityCallback must be an
                // ActivityMainScreen.PdfListCallback or this cast throws.
                ActivityMainScreen.PdfListCallback mainScreenCallback = (ActivityMainScreen.PdfListCallback) PdfListFragment.activityCallback;
                ActivityMainScreen activityMainScreen = mainScreenCallback.activity;
                activityMainScreen.onPdfFilesChanged();
                if (activityMainScreen.pendingRefresh) {
                    activityMainScreen.pendingRefresh = false;
                    activityMainScreen.runPendingRefresh();
                }
            }
        }
        dialog.dismiss(); // Close the rename dialog
    }
}
