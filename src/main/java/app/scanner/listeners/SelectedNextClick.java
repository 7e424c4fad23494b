package app.scanner.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import app.prefs.AdConfig;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityImageSelected;

/**
 * Moves the crop screen to the next image, first storing the current crop in AdConfig.pages.
 */
public class SelectedNextClick implements View.OnClickListener {
    public final ActivityImageSelected selected;

    public SelectedNextClick(ActivityImageSelected selected) {
        this.selected = selected;
    }

    @Override
    public void onClick(View view) {
        // Clicks within 1000 ms of the last handled one are ignored.
        if (SystemClock.elapsedRealtime() - selected.lastClickTime < 1000) {
            return;
        }
        selected.lastClickTime = SystemClock.elapsedRealtime();
        if (selected.pageNumber < selected.imageCount) {
            selected.binding.prevButton.setVisibility(View.VISIBLE);

            // When pages already match imageCount the current slot is replaced; otherwise the crop
            // is stored at its position, the images before it not stored yet going in whole.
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
            ++selected.position;
            ++selected.pageNumber;
            selected.updateIndicator();
            // On the last page the next button hides and position is pinned to imageCount - 1.
            if (selected.pageNumber == selected.imageCount) {
                selected.binding.nextButton.setVisibility(View.INVISIBLE);
                selected.binding.prevButton.setVisibility(View.VISIBLE);
                selected.position = selected.imageCount - 1;
            }
            selected.updateNavigation();
        }
    }
}
