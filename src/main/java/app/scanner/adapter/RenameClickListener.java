/*
 * Shows a rename dialog for one file. It inflates EditFileNameDialogBinding into an AlertDialog
 * and prefills the name without its .pdf part. Cancel is wired to DialogDismissListener, and
 * rename to app.pdflist.RenameClickListener, which receives the entry, the binding and the dialog.
 */
package app.scanner.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.binding.EditFileNameDialogBinding;
import app.model.FileEntry;
import app.pdflist.DialogDismissListener;
import app.pdflist.PdfListFragment;

import androidx.appcompat.app.AlertDialog;

public class RenameClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final FileEntry item;

    public RenameClickListener(FileListAdapter adapter, FileEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        PdfListFragment pdfListFragment = (PdfListFragment) adapter.listener;
        AlertDialog.Builder builder = new AlertDialog.Builder(pdfListFragment.context);
        // The fragment's context is cast to Activity to reach its layout inflater, so it must be
        // an Activity.
        EditFileNameDialogBinding binding = EditFileNameDialogBinding.inflate(((Activity) pdfListFragment.context).getLayoutInflater());
        builder.setView(binding.root);
        AlertDialog dialog = builder.create();
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Splitting on the literal .pdf keeps the text before the first match, so scan.pdf gives
        // scan, and a name without .pdf stays whole.
        binding.nameInput.setText(item.file.getName().split("\\.pdf")[0]);
        binding.cancelButton.setOnClickListener(new DialogDismissListener(pdfListFragment, dialog));
        // Written fully qualified because it shares this class's simple name.
        binding.renameButton.setOnClickListener(new app.pdflist.RenameClickListener(pdfListFragment, item, binding, dialog));
        dialog.show();
    }
}
