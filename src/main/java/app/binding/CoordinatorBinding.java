/*
 * Holds a screen's root CoordinatorLayout, eight RelativeLayout panels and a divider view. The
 * seven ImageViews passed to the constructor are not stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorBinding {

    public final CoordinatorLayout coordinator;

    public final RelativeLayout topBar;


    public final RelativeLayout centerPanel;

    public final RelativeLayout bottomPanel;

    public final RelativeLayout sidePanel;

    public final RelativeLayout overlayPanel;

    public final View divider;


    public final RelativeLayout headerPanel;

    public final RelativeLayout footerPanel;


    public CoordinatorBinding(
            CoordinatorLayout coordinatorLayout,
            RelativeLayout headerLayout,
            ImageView imageView,
            ImageView imageView2,
            ImageView imageView3,
            ImageView imageView4,
            ImageView imageView5,
            ImageView imageView6,
            ImageView imageView7,
            RelativeLayout imageContainer,
            RelativeLayout cardContainer,
            RelativeLayout badgeContainer,
            RelativeLayout separatorLayout,
            View separatorView,
            RelativeLayout navigationLayout,
            RelativeLayout headerContainer) {
        // Fields take other names than their parameters: topBar is headerLayout, centerPanel is
        // imageContainer, bottomPanel is cardContainer, sidePanel is badgeContainer, overlayPanel
        // is separatorLayout, divider is separatorView, headerPanel is navigationLayout, and
        // footerPanel is headerContainer. Note that footerPanel, not headerPanel, holds
        // headerContainer.
        this.coordinator = coordinatorLayout;
        this.topBar = headerLayout;
        this.centerPanel = imageContainer;
        this.bottomPanel = cardContainer;
        this.sidePanel = badgeContainer;
        this.overlayPanel = separatorLayout;
        this.divider = separatorView;
        this.headerPanel = navigationLayout;
        this.footerPanel = headerContainer;
    }

}
