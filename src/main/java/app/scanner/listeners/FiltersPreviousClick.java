/*
 * Steps the filter screen back one page on a debounced click. pageNumber is 1-based and position
 * is 0-based, so the two fall together, and the activity then refreshes its indicator and
 * navigation.
 */
package app.scanner.listeners;

import android.os.SystemClock;
import android.view.View;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityFilters;

public class FiltersPreviousClick implements View.OnClickListener {
    public final ActivityFilters filters;

    public FiltersPreviousClick(ActivityFilters filters) {
        this.filters = filters;
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - filters.lastClickTime < 1000) {
            return;
        }
        filters.lastClickTime = SystemClock.elapsedRealtime();
        // Does nothing on the first page. Example: from pageNumber 2 and position 1 it moves to 1
        // and 0, hides prev and pins position to 0.
        if (filters.pageNumber > 1) {
            filters.binding.nextButton.setVisibility(View.VISIBLE);
            --filters.position;
            --filters.pageNumber;
            filters.updateIndicator();
            if (filters.pageNumber == 1) {
                filters.binding.prevButton.setVisibility(View.INVISIBLE);
                filters.binding.nextButton.setVisibility(View.VISIBLE);
                filters.position = 0;
            }
            filters.updateNavigation();
        }
    }
}
