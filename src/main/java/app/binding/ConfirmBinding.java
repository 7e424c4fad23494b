/*
 * Holds a confirm layout's root and one TextView, the parameter named imageView, stored as
 * titleText; nameText and pathText are not kept.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class ConfirmBinding {

    public final LinearLayout container;

    public final TextView titleText;


    public ConfirmBinding(
            LinearLayout rootLayout,
            TextView imageView,
            TextView nameText,
            TextView pathText) {
        this.container = rootLayout;
        this.titleText = imageView;
    }

}
