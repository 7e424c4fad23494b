/*
 * Bundles nine views (two cards, three titles and four icons) into public final fields that the
 * constructor sets once. The constructor receives views that were already found and does no lookup
 * of its own.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardItemHolder {
    public final CardView cardPrimary;
    public final TextView titlePrimary;
    public final ImageView iconPrimary;
    public final ImageView iconSecondary;
    public final TextView titleSecondary;
    public final ImageView iconTertiary;
    public final TextView titleTertiary;
    public final CardView cardSecondary;
    public final ImageView iconQuaternary;

    /**
     * innerLayout and innerLayout2 are accepted but not stored, so no field gives access to them.
     * Every other argument goes to the field of the same name.
     */
    public CardItemHolder(CardView cardPrimary, TextView titlePrimary, ImageView iconPrimary, ImageView iconSecondary, TextView titleSecondary, LinearLayout innerLayout, ImageView iconTertiary, TextView titleTertiary, CardView cardSecondary, LinearLayout innerLayout2, ImageView iconQuaternary) {
        this.cardPrimary = cardPrimary;
        this.titlePrimary = titlePrimary;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.titleSecondary = titleSecondary;
        this.iconTertiary = iconTertiary;
        this.titleTertiary = titleTertiary;
        this.cardSecondary = cardSecondary;
        this.iconQuaternary = iconQuaternary;
    }
}
