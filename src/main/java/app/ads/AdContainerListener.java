package app.ads;

import android.view.View;
import android.widget.LinearLayout;

import c.d.b.b.a.m;

/**
 * Puts the banner into its container on load and hides the container when loading fails.
 */
public class AdContainerListener extends c.d.b.b.a.c_2 {

    public final AdManager manager;
    public final LinearLayout container;

    public AdContainerListener(AdManager manager, LinearLayout container) {
        this.manager = manager;
        this.container = container;
    }

    @Override
    public void B() {
        // Removing the children first detaches a banner already placed here, so addView is not
        // handed a view that still has this parent.
        container.removeAllViews();
        container.addView(manager.bannerAd);
        // A load after a failed one shows the container that the failure hid.
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void t(m errorCode) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
