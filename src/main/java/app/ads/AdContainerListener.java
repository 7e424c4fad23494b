/*
 * Puts the manager's bannerAd into a LinearLayout when a banner load succeeds, and empties and
 * hides that layout when it fails. The container is visible only after a successful load.
 */
package app.ads;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdContainerListener extends AdListener {

    public final AdManager manager;
    public final LinearLayout container;

    public AdContainerListener(AdManager manager, LinearLayout container) {
        this.manager = manager;
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        // Clearing first keeps the container to one child. It also detaches bannerAd if an earlier
        // load already added it here, because Android throws when a view that has a parent is
        // added again.
        container.removeAllViews();
        // bannerAd is read when the callback fires, so the manager must have set it before the
        // load completes.
        container.addView(manager.bannerAd);
        // A load after a failed one shows the container that the failure hid.
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError errorCode) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
