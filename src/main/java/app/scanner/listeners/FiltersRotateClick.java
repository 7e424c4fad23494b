/*
 * Turns the current filter page a quarter turn clockwise on each debounced click. It rotates the
 * shown bitmap and the page's entry in filters.originals with the same matrix. It then rebuilds
 * the page at the same slot of AdConfig.pages through ActivityFilters.createPageImage, so the
 * display, the original and the saved page are turned together.
 */
package app.scanner.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.View;

import app.prefs.AdConfig;

import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityFilters;

public class FiltersRotateClick implements View.OnClickListener {
    public final ActivityFilters filters;

    public FiltersRotateClick(ActivityFilters filters) {
        this.filters = filters;
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - filters.lastClickTime < 1000) {
            return;
        }
        filters.lastClickTime = SystemClock.elapsedRealtime();
        int rotation = (int) filters.binding.imageView.getRotation();
        // Angles below 360 gain 90 and 360 wraps back to 90, so 0 gives 90, 270 gives 360 and 360
        // gives 90. The view's own rotation is only read here, and the pixels are turned instead.
        rotation = rotation < 360 ? rotation + 90 : 90;
        filters.rotation = rotation;
        Bitmap bitMap = ((BitmapDrawable) filters.binding.imageView.getDrawable()).getBitmap();
        Matrix matrix = new Matrix();
        matrix.postRotate(90.0F);
        // With the matrix, createBitmap makes a new bitmap whose width and height are swapped;
        // filter=true smooths the resampling.
        Bitmap bitMapRotate =  Bitmap.createBitmap(bitMap, 0, 0, bitMap.getWidth(), bitMap.getHeight(), matrix, true);
        filters.binding.imageView.setImageBitmap(bitMapRotate);
        // The page's original turns with it, so a filter chosen later keeps the rotation.
        Bitmap original = filters.originals.get(filters.position);
        filters.originals.set(filters.position, Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true));
        // AdConfig.pages must already hold an entry at this position, or List.set throws
        // IndexOutOfBoundsException.
        AdConfig.pages.set(filters.position, ActivityFilters.createPageImage(filters));
    }
}
