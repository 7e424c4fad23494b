/*
 * Inflates the rename dialog layout and wraps its LinearLayout root, the Cancel and Rename text
 * buttons, and the name EditText. The static inflate looks the three views up in order and throws,
 * naming the id of the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xma.pdf.scanner.camera.scan.document.scanner.R;

public final class EditFileNameDialogBinding {

    public final LinearLayout root;

    public final TextView cancelButton;

    public final TextView renameButton;

    public final EditText nameInput;

    public EditFileNameDialogBinding(
            LinearLayout rootView,
            TextView cancelText,
            TextView renameText,
            EditText nameInput) {
        this.root = rootView;
        this.cancelButton = cancelText;
        this.renameButton = renameText;
        this.nameInput = nameInput;
    }

    public static EditFileNameDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must place root itself. The root
        // must be a LinearLayout, or the cast in the return throws ClassCastException.
        View rootView = inflater.inflate(R.layout.dialog_edit_file_name, null, false);
        // id is set before each lookup, so when a lookup returns null it still holds that view's
        // id for the exception message.
        int id = R.id.Cancel;
        TextView cancelText = rootView.findViewById(id);
        if (cancelText != null) {
            id = R.id.Rename;
            TextView renameText = rootView.findViewById(id);
            if (renameText != null) {
                id = R.id.newFileName;
                EditText nameInput = rootView.findViewById(id);
                if (nameInput != null) {
                    return new EditFileNameDialogBinding((LinearLayout) rootView, cancelText, renameText, nameInput);
                }
            }
        }
        // Reached only when a lookup returned null. For example, if Rename is missing, the Cancel
        // check passes, id holds R.id.Rename, and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
