/*
 * Holds a FrameLayout item's root, label TextView and icon ImageView as container, textView and
 * imageView, in the order they are passed.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class FrameItemBinding {

    public final FrameLayout container;

    public final TextView textView;

    public final ImageView imageView;

    public FrameItemBinding(
            FrameLayout rootFrame,
            TextView labelText,
            ImageView iconImage) {
        this.container = rootFrame;
        this.textView = labelText;
        this.imageView = iconImage;
    }

}
