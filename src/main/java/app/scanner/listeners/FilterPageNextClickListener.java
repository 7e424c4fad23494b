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

        // Stops at pageCount; currentIndex and currentPage move together.
        if (filters.currentPage < filters.pageCount) {
            filters.binding.previousButton.setVisibility(View.VISIBLE);
            filters.currentIndex += 1;
            filters.currentPage += 1;

            filters.showCurrentPage();

            // On the last page the next button hides and the index is pinned to pageCount - 1; for
            // example, pageCount 3 gives index 2.
            if (filters.currentPage == filters.pageCount) {
                filters.binding.nextButton.setVisibility(View.INVISIBLE);
                filters.binding.previousButton.setVisibility(View.VISIBLE);
                filters.currentIndex = filters.pageCount - 1;
            }
            filters.updatePageCounter();
        }
    }
}
