/*
 * Holds the views of the crop screen around a CropImageView. Fourteen of the nineteen views passed
 * in are stored; interstitialAdLayout, headerContainer, buttonContainer, cropContainer and
 * rootLayout are dropped.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class CropLayoutBinding {

    public final LinearLayout root;

    public final ImageView imageOne;
    public final ImageView removeButton;
    public final TextView titleText;

    public final CropImageView cropView;

    public final ImageView prevButton;

    public final TextView nameText;

    public final RelativeLayout overlay;
    public final ImageView nextButton;


    public final LinearLayout bottomContainer;

    public final ImageView doneImage;

    public final TextView footerText;
    public final View divider;

    public final TextView hintText;

    public CropLayoutBinding(
            LinearLayout root,
            LinearLayout interstitialAdLayout,
            LinearLayout headerContainer,
            ImageView imageOne,
            ImageView imageTwo,
            TextView titleText,
            LinearLayout buttonContainer,
            LinearLayout cropContainer,
            CropImageView cropView,
            ImageView backImage,
            TextView nameText,
            RelativeLayout rootLayout,
            ImageView checkImage,
            LinearLayout bottomContainer,
            ImageView doneImage,
            TextView footerText,
            View divider,
            RelativeLayout overlay,
            TextView hintText) {
        this.root = root;
        this.imageOne = imageOne;
        // Three images are renamed when stored: imageTwo becomes removeButton, backImage becomes
        // prevButton, and checkImage becomes nextButton.
        this.removeButton = imageTwo;
        this.titleText = titleText;
        this.cropView = cropView;
        this.prevButton = backImage;
        this.nameText = nameText;
        // overlay is the second RelativeLayout parameter; the earlier one, rootLayout, is not
        // kept.
        this.overlay = overlay;
        this.nextButton = checkImage;
        this.bottomContainer = bottomContainer;
        this.doneImage = doneImage;
        this.footerText = footerText;
        this.divider = divider;
        this.hintText = hintText;
    }

}
