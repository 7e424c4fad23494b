/*
 * Lists scanned images and PDFs with a name search. allItems is the full set and filteredItems the
 * rows shown, and every position-based method (bind, count, toggle, clear, open) works on
 * filteredItems. ImageFilter builds a case-insensitive name match off the main thread and swaps it
 * into filteredItems in publishResults, followed by a full refresh. onBindViewHolder fills each
 * row and attaches share, rename, delete, open and long-click listeners that reach the main screen
 * activity, which the listener must be. Selection lives on each FileInfo's selected flag, which
 * sets the highlight, while selectedItems backs only the activated state and the count and
 * position getters.
 */
package app.scanner.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemHolder;
import app.model.FileInfo;

import com.xma.pdf.scanner.camera.scan.document.scanner.R;
import com.xma.pdf.scanner.camera.scan.document.scanner.ui.ActivityMainScreen;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter
        implements Filterable {

    /**
     * Used only to look up the row background colors in onBindViewHolder.
     */
    public final Context context;
    /**
     * Typed as the empty marker interface but cast to ActivityMainScreen by the holder and by
     * every click listener in this package that uses it.
     */
    public final ImageActionListener listener;
    /**
     * Maps positions to a selected state; this class only reads it (activated state, count,
     * positions) and clears it.
     */
    public final SparseBooleanArray selectedItems;

    /**
     * Rows currently shown; getItemCount reports 0 while it is null. After an empty search it is
     * the very same list object as allItems.
     */
    public List<FileInfo> filteredItems;
    /**
     * Full list that searches match against; the filter reads it but never changes it.
     */
    public List<FileInfo> allItems;

    /**
     * Declares no methods; it only types the listener, which callers downcast.
     */
    public interface ImageActionListener {
    }

    /**
     * Wraps one row's binding; a long press on the root card reports the holder's current adapter
     * position to the main screen.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public CardItemHolder binding;


        public ImageViewHolder(CardItemHolder binding) {
            super(binding.cardPrimary);

            this.binding = binding;
            binding.cardPrimary.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            ((ActivityMainScreen) listener).onItemLongClick(getAdapterPosition());
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            // Returning true consumes the long press, so no click fires after it.
            return true;
        }
    }

    public class ImageFilter extends Filter {
        /**
         * Each filter holds its own adapter reference, since getFilter builds a new ImageFilter on
         * every call.
         */
        private final ImageListAdapter adapter;

        public ImageFilter(ImageListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // The constraint must not be null, as toString is called on it; an empty one restores
            // the full list.
            String filterString = constraint.toString();
            // This runs on a worker thread: the rows shown change only in publishResults.
            List<FileInfo> results;
            if (filterString.isEmpty()) {
                // Passes allItems itself rather than a copy, so the shown rows and the full list
                // share one object afterward.
                results = adapter.allItems;
            } else {
                List<FileInfo> filteredList = new ArrayList<>();
                for (FileInfo item : adapter.allItems) {
                    // Case-insensitive substring test on the name: searching "SCAN" keeps
                    // "scan_01.jpg" and "Scanned.pdf" but drops "photo.jpg".
                    if (item.getName().toLowerCase().contains(filterString.toLowerCase())) {
                        filteredList.add(item);
                    }
                }
                results = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = results;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The cast requires an ArrayList, and an empty search returns allItems, so allItems
            // must be an ArrayList too; notifyDataSetChanged then rebinds rows so captured
            // positions match the new list.
            adapter.filteredItems = (ArrayList<FileInfo>) results.values;
            adapter.notifyDataSetChanged();
        }

    }


    public ImageListAdapter(Context context, ImageActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.selectedItems = new SparseBooleanArray();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scanned_images_list_item, parent, false);
        // Bind the item's views, reporting the first one that is missing
        int missingId = R.id.createDate;
        TextView createDate = (TextView) view.findViewById(R.id.createDate);
        if (createDate != null) {
            missingId = R.id.deleteFile;
            ImageView deleteFile = (ImageView) view.findViewById(R.id.deleteFile);
            if (deleteFile != null) {
                missingId = R.id.editFileName;
                ImageView editFileName = (ImageView) view.findViewById(R.id.editFileName);
                if (editFileName != null) {
                    missingId = R.id.fileName;
                    TextView fileName = (TextView) view.findViewById(R.id.fileName);
                    if (fileName != null) {
                        missingId = R.id.filesName;
                        LinearLayout filesName = (LinearLayout) view.findViewById(R.id.filesName);
                        if (filesName != null) {
                            // As in the other adapter, missingId is set before each lookup, so the
                            // exception names the first missing view; this layout also needs
                            // isPdf.
                            missingId = R.id.imageView;
                            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
                            if (imageView != null) {
                                missingId = R.id.isPdf;
                                TextView isPdf = (TextView) view.findViewById(R.id.isPdf);
                                if (isPdf != null) {
                                    // Assumes the inflated root is a CardView; it is passed twice
                                    // to the binding, as the root and again as a child view.
                                    CardView cardView = (CardView) view;
                                    missingId = R.id.llButtons;
                                    LinearLayout llButtons = (LinearLayout) view.findViewById(R.id.llButtons);
                                    if (llButtons != null) {
                                        missingId = R.id.share;
                                        ImageView share = (ImageView) view.findViewById(R.id.share);
                                        if (share != null) {
                                            CardItemHolder cardItemBinding = new CardItemHolder(cardView, createDate,
                                                    deleteFile, editFileName, fileName, filesName, imageView, isPdf,
                                                    cardView, llButtons, share);
                                            return new ImageViewHolder(cardItemBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // Indexes the filtered list, so positions are relative to the current search, not to
        // allItems.
        FileInfo currentImage = filteredItems.get(position);

        imageViewHolder.binding.titleSecondary.setText(currentImage.getName());
        imageViewHolder.binding.titlePrimary.setText(currentImage.getPath());

        if (!currentImage.isPdf()) {
            // Both branches decode and show the bitmap from the path getExtension returns, and
            // decodeFile returns null for a file it cannot decode, leaving the icon empty; they
            // differ only in titleTertiary, shown for PDFs and hidden otherwise.
            Bitmap myBitmap = BitmapFactory.decodeFile(currentImage.getExtension());
            imageViewHolder.binding.iconTertiary.setImageBitmap(myBitmap);
            imageViewHolder.binding.titleTertiary.setVisibility(View.GONE);
        } else {
            Bitmap myBitmap = BitmapFactory.decodeFile(currentImage.getExtension());
            imageViewHolder.binding.iconTertiary.setImageBitmap(myBitmap);
            imageViewHolder.binding.titleTertiary.setVisibility(View.VISIBLE);
        }

        // set click listeners
        imageViewHolder.binding.iconQuaternary.setOnClickListener(new ShareClickListener(this, currentImage));
        // Share, rename and delete listeners capture this row's FileInfo object, so they act on
        // the item bound here even if positions later shift.
        imageViewHolder.binding.iconSecondary.setOnClickListener(new RenameClickListener2(this, currentImage));
        imageViewHolder.binding.iconPrimary.setOnClickListener(new DeleteClickListener2(this, currentImage));

        // set background color based on selection state
        if (filteredItems.get(position).isSelected()) {
            // The item's selected flag picks the highlight; the else branch resets to white
            // because recycled holders may still carry an earlier row's color.
            imageViewHolder.binding.cardSecondary.setBackgroundColor(context.getResources().getColor(R.color.filter_name_background));
        } else
            imageViewHolder.binding.cardSecondary.setBackgroundColor(context.getResources().getColor(R.color.white));

        // set activated state for selection
        imageViewHolder.itemView.setActivated(selectedItems.get(position, false));

        // Click opens the file or toggles it in selection mode; long click goes to the activity
        imageViewHolder.binding.cardSecondary.setOnClickListener(new OpenClickListener(this, position));
        // The click listener above resolves the position against filteredItems; both capture the
        // bind-time position.
        imageViewHolder.binding.cardSecondary.setOnLongClickListener(new ItemLongClickListener2(this, position));
    }

    @Override
    public int getItemCount() {
        // Counts shown rows, so the list is empty until filteredItems is set.
        return filteredItems != null ? filteredItems.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new ImageFilter(this);
    }


    // Method to toggle selection state
    public void toggleSelection(int position) {
        // Flips the flag without notifying, so the highlight changes on the next bind; the flag
        // lives on the shared FileInfo, so it persists when the search changes.
        filteredItems.get(position).setSelected(!filteredItems.get(position).isSelected());
    }

    // Method to clear all selections
    public void clearSelection() {
        for (int i = filteredItems.size() - 1; i >= 0; i--) {
            // Clears only the rows the current search shows; items filtered out keep their
            // selected flag.
            filteredItems.get(i).setSelected(false);
        }
        notifyDataSetChanged();
        selectedItems.clear();
        notifyDataSetChanged();
    }

    // Method to get the count of selected items
    public int getSelectedCount() {
        // Counts entries in selectedItems, not items whose selected flag is set.
        return selectedItems.size();
    }

    // Method to get the positions of selected items
    public List<Integer> getSelectedItems() {
        // keyAt walks keys in ascending order, so positions come out sorted, e.g. a map holding 5
        // and 2 yields [2, 5].
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }

}
