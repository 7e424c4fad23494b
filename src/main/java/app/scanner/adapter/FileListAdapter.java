/*
 * Shows PDF files in a RecyclerView. setFiles stores the list and redraws it. onCreateViewHolder
 * inflates a row and binds its views, and onBindViewHolder fills the row with the file's name,
 * icon and modified time and attaches its click listeners. Selection is kept in two places: a
 * per-file flag on each FileEntry, which toggleSelection flips and which sets the row background,
 * and the selectedItems position map, which the activated state, the count and the position
 * getters read and which clearSelection empties. The listener must be a PdfListFragment for the
 * holder's long press to work.
 */
package app.scanner.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemBinding;
import app.model.FileEntry;
import app.pdflist.PdfListFragment;

import com.xma.pdf.scanner.camera.scan.document.scanner.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// RecyclerView.Adapter for displaying files and handling user interactions
public class FileListAdapter extends RecyclerView.Adapter {
    /**
     * Used only to look up the row background colors in onBindViewHolder.
     */
    public final Context context;
    /**
     * Typed as the empty marker interface but cast to PdfListFragment on a long press, so any
     * other implementation fails there with a ClassCastException.
     */
    public final FileActionListener listener;
    /**
     * Maps positions to a selected state; this class only reads it (activated state, count,
     * positions) and clears it.
     */
    public final SparseBooleanArray selectedItems;
    /**
     * Null until setFiles is called; getItemCount treats null as an empty list, while binding and
     * the selection methods assume it is set.
     */
    public List<FileEntry> files;


    /**
     * Declares no methods; it only types the listener, which callers downcast.
     */
    public interface FileActionListener {
    }

    public FileListAdapter(Context context, FileActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.selectedItems = new SparseBooleanArray();
    }

    /**
     * Keeps the caller's list object, not a copy, and redraws every row because any item may have
     * changed.
     */
    public void setFiles(List<FileEntry> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    /**
     * Wraps one row's binding; a long press on the root card starts selection at the holder's
     * current adapter position, which RecyclerView can report as NO_POSITION (-1) while the row is
     * being removed.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public CardItemBinding binding;

        public FileViewHolder(CardItemBinding binding) {
            super(binding.cardOne);
            this.binding = binding;
            this.binding.cardOne.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            ((PdfListFragment) listener).startSelection(getAdapterPosition());
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            // Returning true consumes the long press, so no click fires after it.
            return true;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for a single item in the list
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pdf_files_list_item, parent, false);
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
                            missingId = R.id.imageView;
                            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
                            if (imageView != null) {
                                // Assumes the inflated root is a CardView; it is passed twice to
                                // the binding, as the root and again as a child view.
                                CardView cardView = (CardView) view;
                                missingId = R.id.llButtons;
                                LinearLayout llButtons = (LinearLayout) view.findViewById(R.id.llButtons);
                                if (llButtons != null) {
                                    missingId = R.id.share;
                                    ImageView share = (ImageView) view.findViewById(R.id.share);
                                    if (share != null) {
                                        CardItemBinding cardItemBinding = new CardItemBinding(cardView, createDate,
                                                deleteFile, editFileName, fileName, filesName, imageView, cardView,
                                                llButtons, share);
                                        return new FileViewHolder(cardItemBinding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id because it
        // is set just before each lookup, e.g. a layout lacking deleteFile throws with
        // deleteFile's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder fileViewHolder = (FileViewHolder) holder;
        // Position indexes files directly; files is non-null here because getItemCount returned a
        // positive count.
        FileEntry currentFile = files.get(position);

        fileViewHolder.binding.subtitleText.setText(currentFile.getFile().getName());
        fileViewHolder.binding.imageThree.setImageResource(R.drawable.ic_pdf_icon);

        Date lastModified = new Date(currentFile.getFile().lastModified());
        // Date.toString gives weekday, month, day, time, zone and year; splitting on "GMT" keeps
        // the part before a zone written like GMT+05:30, dropping zone and year, while a zone name
        // without "GMT" leaves the whole string.
        fileViewHolder.binding.titleText.setText(lastModified.toString().split("GMT")[0]);

        // set click listeners
        fileViewHolder.binding.imageFour.setOnClickListener(new ExportClickListener(this, currentFile));
        // Each of these listeners captures this row's FileEntry, so its action targets the file
        // shown when the row was bound.
        fileViewHolder.binding.imageTwo.setOnClickListener(new RenameClickListener(this, currentFile));
        fileViewHolder.binding.imageOne.setOnClickListener(new DeleteClickListener(this, currentFile));
        fileViewHolder.binding.cardOne.setOnClickListener(new OpenViewerClickListener(this, currentFile));

        // set background color based on selection state
        if (files.get(position).isDeleteOnExit()) {
            // The per-file flag set by toggleSelection picks the highlight; the else branch resets
            // to white because recycled holders may still carry an earlier row's color.
            fileViewHolder.binding.cardTwo.setBackgroundColor(context.getResources().getColor(R.color.filter_name_background));
        } else {
            fileViewHolder.binding.cardTwo.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // set activated state for selection
        fileViewHolder.itemView.setActivated(selectedItems.get(position, false));

        // Item click and long-click handlers
        fileViewHolder.binding.cardTwo.setOnClickListener(new ItemClickListener(this, position));
        // Activated state above follows selectedItems, not the per-file flag. Both card listeners
        // capture the bind-time position, which goes stale if rows move without a rebind.
        fileViewHolder.binding.cardTwo.setOnLongClickListener(new ItemLongClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return files != null ? files.size() : 0;
    }

    // Method to toggle selection state
    public void toggleSelection(int position) {
        // Flips only the file's flag and does not notify, so the highlight changes when the row is
        // next bound; selectedItems and getSelectedCount are untouched.
        files.get(position).setDeleteOnExit(!files.get(position).isDeleteOnExit());
    }

    // Method to clear selections
    public void clearSelection() {
        for (int i = files.size() - 1; i >= 0; i--) {
            // Resets the flag on every file; items are only modified, not removed, so the walk
            // order has no effect.
            files.get(i).setDeleteOnExit(false);
        }
        notifyDataSetChanged();
        selectedItems.clear();
        notifyDataSetChanged();
    }

    // Method to get the count of selected items
    public int getSelectedCount() {
        // Counts entries in selectedItems, not files whose flag toggleSelection has set.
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
