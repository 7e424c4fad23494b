/*
 * Keeps two views of a search toolbar: closeButton, stored as imageView, and the SearchView. The
 * Toolbar root, backButton and searchContainer are not stored.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

public final class SearchToolbarBinding {

    public final ImageView imageView;

    public final SearchView searchView;

    public SearchToolbarBinding(
            Toolbar root,
            ImageView backButton,
            ImageView closeButton,
            LinearLayout searchContainer,
            SearchView searchView) {
        this.imageView = closeButton;
        this.searchView = searchView;
    }

}
