/*
 * Holds the views of a refreshable list screen: the root, an ImageView, a ProgressBar, the
 * RecyclerView and a SwipeRefreshLayout, all five stored as given.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListBinding {

    public final RelativeLayout root;

    public final ImageView imageView;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBinding(
            RelativeLayout rootView,
            ImageView imageView,
            ProgressBar progressBar,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshRecyclerView) {
        this.root = rootView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        // The parameter refreshRecyclerView is the SwipeRefreshLayout, stored as refreshLayout
        // rather than under its own name.
        this.refreshLayout = refreshRecyclerView;
    }

}
