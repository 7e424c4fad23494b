/*
 * Steps the image-selection screen back one image on a debounced click. Before it moves, it saves
 * the current crop. If every image already has a page, it overwrites the page at position through
 * ActivityImageSelected.createPageImage; otherwise it calls ActivityImageSelected.storePage. Then
 * position and the 1-based pageNumber fall together. Reaching the first page pins position to 0
 * and hides prev, and updateNavigation shows the new image.
 */
package app.scanner.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import app.prefs.AdConfig;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityImageSelected;

public class SelectedPrevClick implements View.OnClickListener {
    public final ActivityImageSelected selected;

    public SelectedPrevClick(ActivityImageSelected selected) {
        this.selected = selected;
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - selected.lastClickTime < 1000) {
            return;
        }
        selected.lastClickTime = SystemClock.elapsedRealtime();
        // Does nothing on the first image.
        if (selected.pageNumber > 1) {
            selected.binding.nextButton.setVisibility(View.VISIBLE);

            // Replaces the current slot when pages match imageCount, otherwise stores it at its
            // position.
            if (AdConfig.pages.size() == selected.imageCount) {
                // When cropView.canRightCrop() is false a toast shows and nothing is stored, but the move
                // still happens.
                if (selected.binding.cropView.canRightCrop()) {
                    AdConfig.pages.set(selected.position, ActivityImageSelected.createPageImage(selected));
                } else {
                    Toast.makeText(selected, "Can not Crop the Image...",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                if (selected.binding.cropView.canRightCrop()) {
                    ActivityImageSelected.storePage(selected);
                } else {
                    Toast.makeText(selected, "Can not Crop the Image...",
                            Toast.LENGTH_SHORT).show();
                }
            }
            // Example: with imageCount 3 at pageNumber 3 and position 2, the crop is saved and the
            // screen moves to 2 and 1; one more click reaches 1 and 0 and hides prev.
            --selected.position;
            --selected.pageNumber;
            selected.updateIndicator();
            if (selected.pageNumber == 1) {
                selected.binding.prevButton.setVisibility(View.INVISIBLE);
                selected.binding.nextButton.setVisibility(View.VISIBLE);
                selected.position = 0;
            }
            selected.updateNavigation();
        }
    }
}
