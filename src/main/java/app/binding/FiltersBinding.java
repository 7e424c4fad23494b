/*
 * Holds the nine views of the filter screen, set once in the constructor. ActivityFilters fills it
 * from its layout, then reads it to show the current page, the page counter and the filter strip,
 * and to attach the click listeners for paging, cropping, rotating, going back and saving.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the filter screen.
 */
public final class FiltersBinding {

    public final ImageView imageView;

    public final ImageView prevButton;

    public final ImageView nextButton;

    /**
     * ActivityFilters writes the counter here as page number over page count, for example "2/5".
     */
    public final TextView pageText;

    public final RecyclerView filterList;

    public final ImageView backButton;

    public final ImageView cropButton;

    public final ImageView rotateButton;

    public final TextView saveButton;

    public FiltersBinding(
            ImageView imageView,
            ImageView prevButton,
            ImageView nextButton,
            TextView pageText,
            RecyclerView filterList,
            ImageView backButton,
            ImageView cropButton,
            ImageView rotateButton,
            TextView saveButton) {
        this.imageView = imageView;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.pageText = pageText;
        this.filterList = filterList;
        this.backButton = backButton;
        this.cropButton = cropButton;
        this.rotateButton = rotateButton;
        this.saveButton = saveButton;
    }

}
