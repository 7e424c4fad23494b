/*
 * Renames a saved document from the main screen's rename dialog. The new name is the dialog's
 * trimmed text, with .pdf or .jpg chosen by what the current path contains. A name already used by
 * a plain file in the pictures folder is refused with a toast. Otherwise the document and its
 * preview are moved, the list is refreshed if the document's rename succeeds, and the dialog is
 * closed either way.
 */
package app.scanner.listeners;

import android.view.View;
import android.widget.Toast;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;

import app.binding.EditFileNameDialogBinding;
import app.model.FileInfo;
import androidx.appcompat.app.AlertDialog;
import ui.material.util.MaterialUtils;

import java.io.File;

public class RenameFileClickListener implements View.OnClickListener {
    public final ActivityMainScreen activity;
    public final FileInfo fileInfo;
    public final EditFileNameDialogBinding binding;
    public final AlertDialog dialog;

    public RenameFileClickListener(ActivityMainScreen activity, FileInfo fi, EditFileNameDialogBinding binding, AlertDialog dialog) {
        this.activity = activity;
        this.fileInfo = fi;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // path is the document itself and previewPath is its preview image, which for a JPG is the
        // same file.
        File historyFile = new File(fileInfo.path);
        File from2 = new File(fileInfo.previewPath);
        File to1 = null;
        // Both tests look for the word anywhere in the absolute path, and the jpg test runs
        // second. For example, a path like /scans/jpg_docs/a.pdf gets a .jpg target, and a path
        // with neither word leaves to1 null.
        if (historyFile.getAbsolutePath().contains("pdf")) {
            to1 = new File(MaterialUtils.getPicturesDirectory(activity), binding.nameInput.getText().toString().trim() + ".pdf");
        }
        if (historyFile.getAbsolutePath().contains("jpg")) {
            to1 = new File(MaterialUtils.getPicturesDirectory(activity), binding.nameInput.getText().toString().trim() + ".jpg");
        }
        // look for a file with the new name in the documents folder
        String newName = to1.getName();
        // Only plain files in the pictures folder count as clashes; a null listing counts as no clash.
        File[] files = new File(MaterialUtils.getPicturesDirectory(activity).toString()).listFiles();
        boolean isFileExist = false;
        if (files != null && files.length > 0) {
            for (File existing : files) {
                if (!existing.isDirectory() && newName.equals(existing.getName())) {
                    isFileExist = true;
                    break;
                }
            }
        }
        if (isFileExist) {
            Toast.makeText(activity.context, "File Already Exist with this Name", Toast.LENGTH_SHORT).show();
        } else {
            // renameTo returns false on failure; then nothing else moves and the list is not
            // refreshed.
            if (historyFile.renameTo(to1)) {
                // A PDF's preview follows; a JPG is its own preview and has moved already.
                from2.renameTo(new File(MaterialUtils.getThumbsDirectory(activity), binding.nameInput.getText().toString().trim() + ".jpg"));
                activity.refreshFiles();
            }
        }
        // The dialog closes on every path, including the duplicate-name toast, so another name
        // needs the dialog opened again.
        dialog.dismiss();
    }
}
