/*
 * Accepts the twenty-three views of the main screen but stores none of them, since the class has
 * no fields. An instance therefore exposes no views, and the views must be found on the layout
 * itself.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MainScreenBinding {

    /**
     * PreviewPanelBinding receives an instance as its mainScreen argument and does not keep it.
     */
    public MainScreenBinding(
            RelativeLayout rootView,
            LinearLayout headerContainer,
            LinearLayout headingContainer,
            TextView titleText,
            LinearLayout searchLayout,
            LinearLayout sortLayout,
            ImageView sortIcon,
            TextView sortText,
            ImageView searchIcon,
            LinearLayout searchHintLayout,
            TextView searchHint,
            TextView languageText,
            TextView hintText,
            ImageView settingsIcon,
            ImageView fileManagerIcon,
            ImageView menuIcon,
            RelativeLayout settingsLayout,
            LinearLayout modeContainer,
            RelativeLayout addButtonLayout,
            ProgressBar progressBar,
            RecyclerView fileListView,
            TextView emptyText,
            SwipeRefreshLayout swipeRefreshLayout) {
    }

}
