/*
 * Confirm action of the delete dialog on the image-selection screen; it applies no debounce. With
 * more than one image, it removes the image at selected.position and its page if one is stored. It
 * then lowers imageCount, moves position to a neighbour, resets the prev and next buttons, and
 * shows the new image. Otherwise it empties images and pages, clears the captured files and closes
 * the screen. The dialog is dismissed in both cases.
 */
package app.scanner.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.prefs.AdConfig;
import ui.material.util.MaterialUtils;

import com.xma.pdf.scanner.camera.scan.document.scanner.R;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityImageSelected;

public class SelectedDeleteClick implements View.OnClickListener {
    public final ActivityImageSelected selected;
    public final AlertDialog dialog;
    public SelectedDeleteClick(ActivityImageSelected selected, AlertDialog dialog) {
        this.selected = selected;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (AdConfig.images.size() > 1) {
            int position = selected.position;
            // Pages are stored at their images' positions: the matching page, if stored, is
            // removed, and the other pages keep their own crops.
            if (position < AdConfig.pages.size()) {
                AdConfig.pages.remove(position);
            }
            AdConfig.images.remove(position);
            // pageNumber is 1-based: deleting the first image keeps it at 1, while deleting a
            // later one moves it back one, matching the position - 1 set below.
            if (position != 0) {
                --selected.pageNumber;
            }
            --selected.imageCount;
            selected.updateIndicator();
            // count is the image total after the removal.
            int count = selected.imageCount;

            // Example: with 2 images, deleting either one leaves count 1, so the remove button is
            // hidden and position goes to 0.
            if ((position == 0 || position == count) && count == 1) {
                selected.binding.removeButton.setVisibility(View.GONE);
                selected.position = 0;
            }

            if (position == 0 && count > 1) {
                selected.binding.prevButton.setVisibility(View.GONE);
                selected.binding.nextButton.setVisibility(View.VISIBLE);
                selected.position = 0;
            }

            // A position equal to the new count means the last image was deleted; for example,
            // with 4 images, deleting index 3 leaves count 3 and position 2.
            if (position == count && count > 1) {
                selected.binding.nextButton.setVisibility(View.GONE);
                selected.binding.prevButton.setVisibility(View.VISIBLE);
                selected.position = selected.imageCount - 1;
            }

            // Whenever count > 1 this block sets the final position: position - 1 for a non-zero
            // index, otherwise 0. Example: with 4 images, deleting index 2 gives position 1.
            if (count > 1 && (position != 0 || position != count)) {
                if (position != 0) {
                    selected.position = position - 1;
                } else {
                    selected.position = 0;
                }
                if (selected.position == 0) {
                    selected.binding.prevButton.setVisibility(View.GONE);
                }
                if (selected.position == count) {
                    selected.binding.nextButton.setVisibility(View.GONE);
                }
            }
            // The crop view then shows the image at the new position, with its stored points.
            selected.updateNavigation();
        } else {
            AdConfig.images.clear();
            AdConfig.pages.clear();
            MaterialUtils.clearCapturedFiles(selected);
            selected.finish();
            selected.overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
        // The dialog is dismissed after either branch, including after finish.
        dialog.dismiss();
    }
}
