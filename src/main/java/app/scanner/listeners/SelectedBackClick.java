/*
 * Leaves image selection on a debounced click: it clears AdConfig.selected, calls
 * MaterialUtils.clearCapturedFiles, and finishes with a slide-back animation.
 */
package app.scanner.listeners;

import android.os.SystemClock;
import android.view.View;

import app.prefs.AdConfig;
import ui.material.util.MaterialUtils;

import com.xma.pdf.scanner.camera.scan.document.scanner.R;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityImageSelected;

public class SelectedBackClick implements View.OnClickListener {
    public final ActivityImageSelected selected;

    public SelectedBackClick(ActivityImageSelected selected) {
        this.selected = selected;
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - selected.lastClickTime < 1000) {
            return;
        }
        selected.lastClickTime = SystemClock.elapsedRealtime();
        // Unlike the filter discard, this leaves AdConfig.pages and AdConfig.images as they are.
        AdConfig.selected.clear();
        MaterialUtils.clearCapturedFiles(selected);
        selected.finish();
        selected.overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
