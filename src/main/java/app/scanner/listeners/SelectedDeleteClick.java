package app.scanner.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.model.PageImage;
import app.prefs.AdConfig;
import ui.material.util.MaterialUtils;

import com.xma.pdf.scanner.camera.scan.document.scanner.R;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityImageSelected;

/**
 * Deletes the image at selected.position and moves to a neighbour, or closes the screen when it
 * was the last image.
 */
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
            PageImage pageImage;
            int position = selected.position;
            // If every image already has a page, the matching page is removed; otherwise pages are
            // rebuilt from the other images.
            if (AdConfig.pages.size() == selected.imageCount) {
                AdConfig.pages.remove(position);
            } else {
                AdConfig.pages.clear();
                for (int index = 0; index < AdConfig.images.size(); index++) {
                    if (index != position) {
                        pageImage = new PageImage();
                        // Each rebuilt page takes the crop points currently on the crop view.
                        pageImage.corners = selected.binding.cropView.getCropPoints();
                        pageImage.bitmap = AdConfig.images.get(index);
                        AdConfig.pages.add(pageImage);
                    }
                }
            }
            // images is trimmed after pages, so the rebuild above still indexes the full list.
            AdConfig.images.remove(position);
            // pageNumber drops only when the deleted image was not the first; deleting index 0
            // stays on page 1.
            if (position != 0) {
                --selected.pageNumber;
            }
            --selected.imageCount;
            selected.updateIndicator();
            // count is the number left, e.g. deleting index 2 of 3 leaves count 2, so position ==
            // count and the last-page branch runs.
            int count = selected.imageCount;

            if ((position == 0 || position == count) && count == 1) {
                selected.binding.removeButton.setVisibility(View.GONE);
                selected.position = 0;
            }

            if (position == 0 && count > 1) {
                selected.binding.prevButton.setVisibility(View.GONE);
                selected.binding.nextButton.setVisibility(View.VISIBLE);
                selected.position = 0;
            }

            if (position == count && count > 1) {
                selected.binding.nextButton.setVisibility(View.GONE);
                selected.binding.prevButton.setVisibility(View.VISIBLE);
                selected.position = selected.imageCount - 1;
            }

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
            // The crop view then shows the image at the new position.
            selected.binding.cropView.setImageToCrop(AdConfig.images.get(selected.position));
        } else {
            AdConfig.images.clear();
            AdConfig.pages.clear();
            MaterialUtils.clearCapturedFiles(selected);
            selected.finish();
            selected.overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
        dialog.dismiss();
    }
}
