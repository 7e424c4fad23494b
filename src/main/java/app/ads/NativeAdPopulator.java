/*
 * Receives a loaded native ad and makes it the manager's nativeAd, calling destroy on the previous
 * one first. It then inflates the layout matching adType through the manager's inflater, registers
 * and fills each asset view, and swaps the finished view into the container.
 * AdManager.loadNativeAd creates one populator per request, bound to a single container and type.
 * The nativeAd field is shared by all populators of a manager, so the ad that arrives last is the
 * one kept.
 */
package app.ads;

import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import app.prefs.AdConfig;

import c.d.b.b.e.a.a5;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.xma.pdf.scanner.camera.scan.document.scanner.R;

public final class NativeAdPopulator implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final AdManager manager;
    public final String adType;
    public final LinearLayout container;

    public NativeAdPopulator(AdManager manager, String adType, LinearLayout container) {
        this.manager = manager;
        this.adType = adType;
        this.container = container;
    }

    // Receives the loaded native ad, fills the layout for the ad type and shows it in the container.
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // A RemoteException from destroy is caught, and the new ad replaces the old one either
        // way.
        if (manager.nativeAd != null) {
            try {
                ((a5) manager.nativeAd).a.destroy();
            } catch (RemoteException e) {
                c.d.b.b.b.l.a_2.N1("", e);
            }
        }
        manager.nativeAd = nativeAd;
        UnifiedNativeAdView adView = null;
        // adType must equal one of the three AdConfig constants; any other value leaves adView
        // null, and the next line throws NullPointerException. Layouts are inflated without a
        // parent, so their root layout parameters are applied only when the view is added to the
        // container.
        if (adType.equals(AdConfig.NATIVE_SMALL)) {
            adView = (UnifiedNativeAdView) manager.inflater.inflate(R.layout.native_admob_small, null);
        } else if (adType.equals(AdConfig.NATIVE_LARGE)) {
            adView = (UnifiedNativeAdView) manager.inflater.inflate(R.layout.native_admob_large, null);
        } else if (adType.equals(AdConfig.NATIVE_BANNER)) {
            adView = (UnifiedNativeAdView) manager.inflater.inflate(R.layout.native_admob_banner, null);
        }
        // Each layout must contain every id registered here except ad_media: the eight views read
        // back below are dereferenced without null checks.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        a5 loadedAd = (a5) nativeAd;
        String headline = null;
        try {
            // If reading the headline throws, headline stays null, and setText(null) leaves the
            // headline view empty.
            headline = loadedAd.a.d();
        } catch (RemoteException e) {
            c.d.b.b.b.l.a_2.N1("", e);
        }
        ((TextView) adView.getHeadlineView()).setText(headline);
        // Each optional asset follows the same rule: a null value sets the view to GONE, and
        // otherwise the value is shown and VISIBLE is set explicitly. This way the result does not
        // depend on the visibility written in the layout.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // The icon's presence and drawable both come from loadedAd.c_4 and its b field.
        if (loadedAd.c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(loadedAd.c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        // getStarRating is a Double, so floatValue converts it for RatingBar.setRating; null hides
        // the bar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Attached only after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getVideoController();
        boolean hasVideoContent;
        // The video check reads vc.controller while holding the monitor of vc.lock.
        synchronized (vc.lock) {
            hasVideoContent = vc.controller != null;
        }
        // Callbacks are set only when the controller exists, and the callback set here ignores the
        // end of the video.
        if (hasVideoContent) {
            vc.setVideoLifecycleCallbacks(new EmptyVideoCallback());
        }

        // Replaces whatever the container holds with this single ad view, then unhides the
        // container in case a failed banner load had hidden it.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }
}
