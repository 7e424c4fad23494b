/*
 * Discards the whole filter session on a click. It clears AdConfig's shared selection, pages and
 * images, calls MaterialUtils.clearCapturedFiles, and finishes the activity with a slide-back
 * animation.
 */
package app.scanner.listeners;

import android.os.SystemClock;
import android.view.View;

import app.prefs.AdConfig;
import ui.material.util.MaterialUtils;

import com.xma.pdf.scanner.camera.scan.document.scanner.R;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityFilters;

public class FiltersDiscardClick implements View.OnClickListener {
    public final ActivityFilters filters;

    public FiltersDiscardClick(ActivityFilters filters) {
        this.filters = filters;
    }

    @Override
    public void onClick(View view) {
        // Debounce: a tap within 1000 ms of the last accepted tap is dropped, counted on the
        // filters.lastClickTime that every filter listener shares.
        if (SystemClock.elapsedRealtime() - filters.lastClickTime < 1000) {
            return;
        }
        filters.lastClickTime = SystemClock.elapsedRealtime();
        AdConfig.selected.clear();
        MaterialUtils.clearCapturedFiles(filters);
        AdConfig.pages.clear();
        AdConfig.images.clear();
        filters.finish();
        filters.overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
