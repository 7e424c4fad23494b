/*
 * Shows a strip of image filter previews. There are nine fixed filter names, and each row's
 * thumbnail is made by running applyFilter on the shared sourceBitmap. A click on a thumbnail goes
 * to FilterClickListener with that row's position. The list position doubles as the filter id, so
 * the order of filterNames has to match the cases in applyFilter. View holders wrap a
 * FrameItemBinding that onCreateViewHolder builds by hand from the inflated row.
 */
package app.scanner.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FrameItemBinding;
import app.util.DocumentUtils;

import com.xma.pdf.scanner.camera.scan.document.scanner.R;

import java.util.ArrayList;
import java.util.List;

import me.pqpo.smartcropperlib.SmartCropper;

public class FilterAdapter extends RecyclerView.Adapter {
    public FilterListener listener;
    /**
     * Shared by every row; replacing it changes the thumbnails only once rows are rebound.
     */
    public Bitmap sourceBitmap;
    public List<String> filterNames = new ArrayList<>();

    public FilterAdapter(Context context, FilterListener listener1) {
        // Names are added in filter order, so index i selects case i in applyFilter; for example,
        // index 7, "B&W1", runs the first native black-and-white filter.
        filterNames.add("ORIGINAL");
        filterNames.add("SHARPEN");
        filterNames.add("GRAY");
        filterNames.add("Contrast1");
        filterNames.add("Contrast2");
        filterNames.add("Contrast3");
        filterNames.add("INVERT");
        filterNames.add("B&W1");
        filterNames.add("B&W2");
        // FilterClickListener later casts this listener to ActivityFilters, so it must be one.
        listener = listener1;
    }

    @Override
    public int getItemCount() {
        // One row per name, nine in all.
        return filterNames.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        filterViewHolder.binding.textView.setText(filterNames.get(position));
        ImageView imageView = filterViewHolder.binding.imageView;
        // Each bind recomputes the filter from sourceBitmap, which must be set before binding.
        Bitmap mappedBitmap = applyFilter(position, sourceBitmap);
        imageView.setImageBitmap(mappedBitmap);
        // A new listener on each bind captures this row's position, so a recycled holder applies
        // the filter it now shows.
        filterViewHolder.binding.imageView.setOnClickListener(new FilterClickListener(FilterAdapter.this, position));
    }

    /**
     * The filter at a list position applied to sourceBitmap1, as a new bitmap; the ActivityFilters
     * FilterTask applies a chosen filter through it too.
     */
    public static Bitmap applyFilter(int position, Bitmap sourceBitmap1) {
        Bitmap mappedBitmap;
        // Position 0 and any unlisted position give the source unchanged.
        switch (position) {
            case 1:
                mappedBitmap = DocumentUtils.sharpen(sourceBitmap1);
                break;
            case 2:
                mappedBitmap = DocumentUtils.gray(sourceBitmap1);
                break;
            case 3:
                mappedBitmap = DocumentUtils.contrast1(sourceBitmap1);
                break;
            case 4:
                mappedBitmap = DocumentUtils.contrast2(sourceBitmap1);
                break;
            case 5:
                mappedBitmap = DocumentUtils.contrast3(sourceBitmap1);
                break;
            case 6:
                mappedBitmap = DocumentUtils.invert(sourceBitmap1);
                break;
            case 7:
                // Each call allocates a new ARGB_8888 bitmap the size of the source. The native
                // filter then writes the result into it.
                Bitmap out = Bitmap.createBitmap(sourceBitmap1.getWidth(), sourceBitmap1.getHeight(), Bitmap.Config.ARGB_8888);
                SmartCropper.nativeApplyBWFilter(sourceBitmap1, out);
                mappedBitmap = out;
                break;
            case 8:
                // Same as case 7, but with the second native black-and-white filter.
                Bitmap out2 = Bitmap.createBitmap(sourceBitmap1.getWidth(), sourceBitmap1.getHeight(), Bitmap.Config.ARGB_8888);
                SmartCropper.nativeApplyBW2Filter(sourceBitmap1, out2);
                mappedBitmap = out2;
                break;
            default:
                mappedBitmap = sourceBitmap1;
                break;
        }
        return mappedBitmap;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_list_item, parent, false);
        // i holds the ID being looked up, so the exception names the first missing view:
        // filterName if that is absent, otherwise imageView.
        int i = R.id.filterName;
        TextView textViewFilterName = (TextView) view.findViewById(R.id.filterName);
        if (textViewFilterName != null) {
            i = R.id.imageView;
            ImageView imageViewFilter = (ImageView) view.findViewById(R.id.imageView);
            if (imageViewFilter != null) {
                return new FilterViewHolder(new FrameItemBinding((FrameLayout) view, textViewFilterName, imageViewFilter));
            }
        }
        // Reached when filter_list_item lacks either required child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row's text and image views, found once when the holder is created.
         */
        public FrameItemBinding binding;

        public FilterViewHolder(FrameItemBinding binding) {
            super(binding.container);
            this.binding = binding;
        }
    }

    /**
     * Declares no methods; click handling reaches the activity by casting.
     */
    public interface FilterListener {

    }
}
