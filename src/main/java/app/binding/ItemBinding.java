/*
 * Holds an item's root LinearLayout, icon and close button. container is the first LinearLayout,
 * rootLayout, while contentLayout, containerLayout and footerLayout are not kept.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class ItemBinding {

    public final ImageView iconImage;
    public final ImageView closeButton;

    public final LinearLayout container;


    public ItemBinding(
            LinearLayout rootLayout,
            LinearLayout contentLayout,
            ImageView iconImage,
            LinearLayout containerLayout,
            ImageView closeButton,
            RelativeLayout footerLayout) {
        this.container = rootLayout;
        this.iconImage = iconImage;
        this.closeButton = closeButton;
    }
}
