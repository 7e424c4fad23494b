/*
 * Gets AdConfig.pages ready on a debounced click, then asks for the output format. This step runs
 * only while the page count differs from filters.imageCount. In single-image mode it appends one
 * page built by ActivityFilters.createPageImage; otherwise it copies each existing page's bitmap
 * into a new page with filters.defaultRotation. A dialog then offers PDF, handled by
 * SaveFiltersClickListener, or JPG, handled by ConfirmSaveFiltersClickListener, and each listener
 * gets the dialog.
 */
package app.scanner.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import app.model.PageImage;
import app.prefs.AdConfig;

import com.xma.pdf.scanner.camera.scan.document.scanner.R;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityFilters;

public class FiltersSaveClick implements View.OnClickListener {
    public final ActivityFilters filters;

    public FiltersSaveClick(ActivityFilters filters) {
        this.filters = filters;
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - filters.lastClickTime < 1000) {
            return;
        }
        filters.lastClickTime = SystemClock.elapsedRealtime();
        // Example: with imageCount 1, singleImage set and no pages, one page is added; once the
        // count equals imageCount, a later click adds nothing.
        if (AdConfig.pages.size() != filters.imageCount && filters.singleImage) {
            AdConfig.pages.add(ActivityFilters.createPageImage(filters));
        } else if (AdConfig.pages.size() != filters.imageCount && !filters.singleImage) {
            // The pages are counted once: the loop adds to the list that it walks.
            for (int index = 0, count = AdConfig.pages.size(); index < count; index++) {
                PageImage pageImage = new PageImage();
                // The new entry shares the same bitmap object and differs only in rotation; with 2
                // pages the list grows to 4.
                pageImage.bitmap = AdConfig.pages.get(index).bitmap;
                pageImage.rotation = filters.defaultRotation;
                AdConfig.pages.add(pageImage);
            }
        }

        // With no pages, no dialog is shown.
        if (AdConfig.pages.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(filters);
            LayoutInflater inflater = LayoutInflater.from(filters);
            View dialogView = inflater.inflate(R.layout.dialog_save_image_as, null);
            builder.setView(dialogView);
            RadioButton pdfRadio = dialogView.findViewById(R.id.rdoPdf);
            RadioButton jpgRadio = dialogView.findViewById(R.id.rdoJpg);
            AlertDialog dialog = builder.create();
            // A transparent window background drops the dialog's default frame, so only the
            // inflated layout is drawn.
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            pdfRadio.setOnClickListener(new SaveFiltersClickListener(filters, dialog));
            jpgRadio.setOnClickListener(new ConfirmSaveFiltersClickListener(filters, dialog));
            dialog.show();
        }
    }
}
