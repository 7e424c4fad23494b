/*
 * Holds the views of a card list item: two cards, a title and a subtitle, and four images. The
 * constructor takes ten views and keeps eight; actionLayout and contentLayout are not stored.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardItemBinding {

    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final TextView titleText;
    public final CardView cardTwo;
    public final TextView subtitleText;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final CardView cardOne;


    public CardItemBinding(
            CardView rootCard,
            TextView itemTitle,
            ImageView leftIcon,
            ImageView rightIcon,
            TextView itemSubtitle,
            LinearLayout actionLayout,
            ImageView optionMenu,
            CardView selectionCard,
            LinearLayout contentLayout,
            ImageView selectionIcon) {
        // Field names do not match the parameters: cardOne is rootCard, cardTwo is selectionCard,
        // imageOne is leftIcon, imageTwo is rightIcon, imageThree is optionMenu and imageFour is
        // selectionIcon.
        this.cardOne = rootCard;
        this.titleText = itemTitle;
        this.imageOne = leftIcon;
        this.imageTwo = rightIcon;
        this.subtitleText = itemSubtitle;
        this.imageThree = optionMenu;
        this.cardTwo = selectionCard;
        this.imageFour = selectionIcon;
    }

}
