/*
 * Starts applying the clicked filter. It casts the adapter's listener to ActivityFilters, drops
 * taps that come too soon after the last one, and otherwise runs a new FilterTask for the row
 * position.
 */
package app.scanner.adapter;

import android.os.SystemClock;
import android.view.View;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityFilters;

public class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final int position;

    public FilterClickListener(FilterAdapter filterAdapter, int position) {
        adapter = filterAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        FilterAdapter.FilterListener listener = adapter.listener;
        int position = this.position;
        ActivityFilters activity = (ActivityFilters) listener;
        // Ignore clicks within a second of the last accepted one
        if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000L) {
            // The time is recorded only for accepted clicks, so accepted clicks are at least one
            // second apart.
            activity.lastClickTime = SystemClock.elapsedRealtime();
            ActivityFilters.FilterTask filterTask = activity.new FilterTask(null);
            filterTask.execute(new Integer[]{position});
        }
    }
}
