/*
 * Holds a progress layout's root LinearLayout and its ProgressBar. innerLayout, imageView,
 * contentLayout and textView are taken by the constructor but not stored.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressLayoutBinding {

    public final LinearLayout container;

    public final ProgressBar progressBar;


    public ProgressLayoutBinding(
            LinearLayout rootLayout,
            LinearLayout innerLayout,
            ImageView imageView,
            LinearLayout contentLayout,
            ProgressBar progressBar,
            TextView textView) {
        this.container = rootLayout;
        this.progressBar = progressBar;
    }

}
