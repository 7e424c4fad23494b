/*
 * Returns from the filter screen to image selection on a debounced click. It opens
 * ActivityImageSelected with the capturedImage and singleImage values carried over as extras,
 * finishes the filter activity, and plays the slide-back animation.
 */
package app.scanner.listeners;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.xma.pdf.scanner.camera.scan.document.scanner.R;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityFilters;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityImageSelected;

public class FiltersToSelectClick implements View.OnClickListener {
    public final ActivityFilters filters;

    public FiltersToSelectClick(ActivityFilters filters) {
        this.filters = filters;
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - filters.lastClickTime < 1000) {
            return;
        }
        filters.lastClickTime = SystemClock.elapsedRealtime();
        Intent intent = new Intent(filters, ActivityImageSelected.class);
        // These extra keys must match the ones the receiving activity reads.
        intent.putExtra("capturedImage", filters.capturedImage);
        intent.putExtra("singleImage", filters.singleImage);
        filters.startActivity(intent);
        // Finishing after startActivity takes the filter screen off the back stack, so Back from
        // selection does not return here.
        filters.finish();
        filters.overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
