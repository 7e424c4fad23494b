/*
 * Holds the views of the file list screen: toolbar buttons and texts, an ad FrameLayout, the
 * empty-state container, a progress bar and the RecyclerView. Thirteen of the seventeen views
 * passed in are stored; searchView, headerContainer, rootLayout and optionsBar are dropped.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FileListBinding {

    public final ImageView backButton;

    public final ImageView menuButton;

    /**
     * Typed FrameLayout, so it cannot be passed as is to loadNativeAd or AdContainerListener,
     * which take a LinearLayout.
     */
    public final FrameLayout adContainer;

    public final ImageView searchButton;

    public final TextView titleText;

    public final ImageView selectButton;


    public final LinearLayout emptyContainer;

    public final ImageView addButton;

    public final ProgressBar progressBar;

    public final RecyclerView fileList;

    public final RelativeLayout root;

    public final TextView subtitleText;

    public final TextView countText;

    public FileListBinding(
            RelativeLayout rootView,
            LinearLayout searchView,
            ImageView backButton,
            ImageView menuButton,
            FrameLayout adContainer,
            LinearLayout headerContainer,
            ImageView searchButton,
            TextView titleText,
            RelativeLayout rootLayout,
            ImageView selectButton,
            LinearLayout emptyContainer,
            ImageView addButton,
            ProgressBar progressBar,
            RecyclerView fileList,
            TextView subtitleText,
            TextView countText,
            LinearLayout optionsBar) {
        // root is the first RelativeLayout parameter, rootView; the second, rootLayout, is the one
        // not kept.
        this.root = rootView;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.adContainer = adContainer;
        this.searchButton = searchButton;
        this.titleText = titleText;
        this.selectButton = selectButton;
        this.emptyContainer = emptyContainer;
        this.addButton = addButton;
        this.progressBar = progressBar;
        this.fileList = fileList;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

}
