/*
 * Holds an options layout's root as container and its headerText as titleText; actionText and
 * inputField are passed in but not kept.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class OptionsBinding {

    public final LinearLayout container;

    public final TextView titleText;


    public OptionsBinding(
            LinearLayout rootLayout,
            TextView headerText,
            TextView actionText,
            TextView inputField) {
        this.container = rootLayout;
        this.titleText = headerText;
    }

}
