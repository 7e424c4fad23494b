/*
 * Inflates the permissions dialog and wraps its LinearLayout root and the Cancel and gotIt text
 * buttons. The static inflate checks four views in order, including the message and title, and
 * throws with the first missing id. The message and title views reach the constructor but are not
 * stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xma.pdf.scanner.camera.scan.document.scanner.R;

public final class PermissionsDialogBinding {

    public final LinearLayout root;

    public final TextView cancelButton;

    public final TextView gotItButton;

    public PermissionsDialogBinding(
            LinearLayout rootView,
            TextView cancelText,
            TextView gotItText,
            TextView messageText,
            TextView titleText) {
        this.root = rootView;
        this.cancelButton = cancelText;
        this.gotItButton = gotItText;
    }

    public static PermissionsDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached. The root must be a LinearLayout, or the cast
        // in the return throws ClassCastException.
        View rootView = inflater
                .inflate(R.layout.dialog_permissions, null, false);
        // id follows the view being looked up, so a null result can be reported by its resource
        // name.
        int id = R.id.Cancel;
        TextView cancelText = rootView.findViewById(id);
        if (cancelText != null) {
            id = R.id.gotIt;
            TextView gotItText = rootView.findViewById(id);
            if (gotItText != null) {
                id = R.id.tvAlertMessage;
                TextView messageText = rootView.findViewById(id);
                if (messageText != null) {
                    id = R.id.tvTitle;
                    TextView titleText = rootView.findViewById(id);
                    if (titleText != null) {
                        return new PermissionsDialogBinding((LinearLayout) rootView, cancelText, gotItText, messageText, titleText);
                    }
                }
            }
        }
        // For example, a layout without tvTitle passes three checks, id holds R.id.tvTitle, and
        // the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
