package app.scanner.listeners;

import android.os.SystemClock;
import android.view.View;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityFilters;

public class FilterPageNextClickListener implements View.OnClickListener {
    public final ActivityFilters filters;

    public FilterPageNextClickListener(ActivityFilters filters) {
        this.filters = filters;
    }

    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - filters.lastClickTime < 1000) {
            return;
        }
        filters.lastClickTime = SystemClock.elapsedRealtime();

        // Stops at imageCount; position and pageNumber move together.
        if (filters.pageNumber < filters.imageCount) {
            filters.binding.prevButton.setVisibility(View.VISIBLE);
            filters.position += 1;
            filters.pageNumber += 1;

            filters.updateIndicator();

            // On the last page the next button hides and the index is pinned to imageCount - 1; for
            // example, imageCount 3 gives index 2.
            if (filters.pageNumber == filters.imageCount) {
                filters.binding.nextButton.setVisibility(View.INVISIBLE);
                filters.binding.prevButton.setVisibility(View.VISIBLE);
                filters.position = filters.imageCount - 1;
            }
            filters.updateNavigation();
        }
    }
}
