/*
 * Opens a rename dialog for one image-list item: it inflates the dialog layout through the main
 * screen, gives the window a transparent background, prefills the name field and wires the cancel
 * and rename buttons to listeners that receive the screen, the dialog and, for rename, the item
 * and the dialog's views.
 */
package app.scanner.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.binding.EditFileNameDialogBinding;
import app.model.FileInfo;
import app.scanner.listeners.DialogCancelClickListener;
import app.scanner.listeners.RenameFileClickListener;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;

public class RenameClickListener2 implements View.OnClickListener {
    private final ImageListAdapter adapter;
    private final FileInfo item;

    public RenameClickListener2(ImageListAdapter adapter, FileInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActivityMainScreen screen = (ActivityMainScreen) adapter.listener;
        AlertDialog.Builder builder = new AlertDialog.Builder(screen.context);
        EditFileNameDialogBinding dialogBinding = EditFileNameDialogBinding.inflate(screen.getLayoutInflater());
        builder.setView(dialogBinding.root);
        AlertDialog dialog = builder.create();
        // transparent window background
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Prefill keeps only the text before the first dot, e.g. "scan.2.jpg" becomes "scan"; a
        // name without dots stays whole and one starting with a dot leaves the field empty.
        dialogBinding.nameInput.setText(item.getName().split("\\.")[0]);
        dialogBinding.cancelButton.setOnClickListener(new DialogCancelClickListener(screen, dialog));
        dialogBinding.renameButton.setOnClickListener(new RenameFileClickListener(screen, item, dialogBinding, dialog));
        dialog.show();
    }
}
