/*
 * Loads and shows ads for one activity, which is held weakly so that loads are skipped once the
 * activity is gone or finishing. loadInterstitial replaces interstitialAd and starts a load.
 * showInterstitial shows that ad only when the check on its impl sets loaded, and runs the
 * DismissCallback either at once or from the ad's listener. loadNativeAd passes results to a
 * NativeAdPopulator, which stores the ad in nativeAd and inflates views with this manager's
 * inflater. bannerAd is assigned outside this class and is read by destroyBanner and
 * AdContainerListener.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.util.Preconditions;

import c.d.b.b.e.a.an2;
import c.d.b.b.e.a.bn2;
import c.d.b.b.e.a.cn2;
import c.d.b.b.e.a.el2;
import c.d.b.b.e.a.hl2;
import c.d.b.b.e.a.i5;
import c.d.b.b.e.a.lk2;
import c.d.b.b.e.a.mj2;
import c.d.b.b.e.a.o2;
import c.d.b.b.e.a.qk2;
import c.d.b.b.e.a.ta;
import c.d.b.b.e.a.uj2;
import c.d.b.b.e.a.ym2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.xma.pdf.scanner.camera.scan.document.scanner.R;

import java.lang.ref.WeakReference;

public class AdManager {

    /**
     * Stays null until loadInterstitial creates an ad; showInterstitial treats null as nothing to
     * show and runs the callback straight away.
     */
    public InterstitialAd interstitialAd = null;


    public final LayoutInflater inflater;
    /**
     * Weak, so the manager does not keep the activity reachable. Both load methods re-read it and
     * do nothing when it is cleared or the activity is finishing.
     */
    public final WeakReference<Activity> activityRef;
    /**
     * Never assigned here. AdContainerListener adds it to its container, and destroyBanner works
     * on it.
     */
    public AdView bannerAd;
    /**
     * Holds the most recent native ad handed to any NativeAdPopulator of this manager; the
     * populator calls destroy on the previous one before replacing it.
     */
    public UnifiedNativeAd nativeAd;

    public interface DismissCallback {
        void onDismissed();
    }

    /**
     * Does nothing when bannerAd is null. Otherwise it calls destroy on the impl's h only if h is
     * set, and catches a RemoteException instead of rethrowing it. bannerAd itself is left
     * assigned.
     */
    public void destroyBanner() {
        if (bannerAd != null) {
            an2 bannerImpl = bannerAd.impl;
            try {
                hl2 remoteAd = bannerImpl.h;
                if (remoteAd != null) {
                    remoteAd.destroy();
                }
            } catch (RemoteException e) {
                c.d.b.b.b.l.a_2.Y1("#007 Could not call remote method.", e);
            }
        }
    }

    /**
     * Each call replaces interstitialAd with a new ad, built for the activity with the unit id
     * from resources, and starts loading it. A showInterstitial right after this sees the new, not
     * yet ready ad and runs its callback at once. Any exception is swallowed, so a failure before
     * the assignment keeps the old value.
     */
    public void loadInterstitial() {
        try {
            if (activityRef.get() != null && !activityRef.get().isFinishing()) {
                interstitialAd = new InterstitialAd(activityRef.get());
                interstitialAd.setAdUnitId(activityRef.get().getString(R.string.admob_inters_ad));
                interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Clears the container first, even when the activity is gone, so a call always removes the
     * previous native ad from view.
     */
    public void loadNativeAd(LinearLayout nativeAdContainer, String nativeAdType) {
        nativeAdContainer.removeAllViews();
        if (activityRef.get() != null && !activityRef.get().isFinishing()) {
            try {
                Context context = activityRef.get();
                String adUnitId = activityRef.get().getString(R.string.admob_native_ad);
                Preconditions.checkNotNull(context, "context cannot be null");
                el2 newAdLoader = (el2) new lk2(qk2.j.b, context, adUnitId, new ta()).b(context, false);
                // The populator fills nativeAdContainer only when an ad arrives; until then, and
                // on failure, the container stays empty from the clear above.
                NativeAdPopulator nativeAdPopulator = new NativeAdPopulator(this, nativeAdType, nativeAdContainer);
                try {
                    newAdLoader.I5(new i5(nativeAdPopulator));
                } catch (RemoteException e) {
                    c.d.b.b.b.l.a_2.S1("Failed to add google native ad listener", e);
                }
                VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                // Native ad video starts muted.
                videoOptionsBuilder.startMuted = true;
                VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder, null);
                NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
                nativeOptionsBuilder.videoOptions = videoOptions;
                NativeAdOptions nativeOptions = nativeOptionsBuilder.build();
                try {
                    newAdLoader.W2(new o2(nativeOptions));
                } catch (RemoteException e) {
                    c.d.b.b.b.l.a_2.S1("Failed to specify native ad options", e);
                }
                try {
                    // The failure handler is empty, so a failed load leaves the container empty
                    // and triggers no retry.
                    newAdLoader.d5(new mj2(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                        }
                    }));
                } catch (RemoteException e) {
                    c.d.b.b.b.l.a_2.S1("Failed to set AdListener.", e);
                }
                // If building throws, adLoader stays null, the load call below throws
                // NullPointerException, and the outer catch ends the method quietly.
                AdLoader adLoader = null;
                try {
                    adLoader = new AdLoader(context, newAdLoader.U5());
                } catch (RemoteException e) {
                    c.d.b.b.b.l.a_2.N1("Failed to build AdLoader.", e);
                }
                bn2 requestBuilder = new bn2();
                requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
                ym2 request = new ym2(requestBuilder);
                try {
                    adLoader.loader.E5(uj2.a(adLoader.context, request));
                } catch (RemoteException e) {
                    c.d.b.b.b.l.a_2.N1("Failed to load ad.", e);
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Without a loaded interstitial the callback runs at once. Otherwise it runs from the
     * listener's onAdClosed or onAdFailedToLoad.
     */
    public void showInterstitial(DismissCallback dismissCallback) {
        try {
            if (interstitialAd != null) {
                cn2 interstitialImpl = interstitialAd.impl;
                boolean loaded = false;
                try {
                    // loaded stays false when e is null or the call throws, and control then falls
                    // through to the immediate callback below.
                    hl2 remoteAd = interstitialImpl.e;
                    if (remoteAd != null) {
                        loaded = remoteAd.I();
                    }
                } catch (RemoteException e) {
                    c.d.b.b.b.l.a_2.Y1("#007 Could not call remote method.", e);
                }
                if (loaded) {
                    interstitialAd.show();
                    // The listener is attached after show(). Both closing the ad and a load
                    // failure end in the same callback, and each path checks dismissCallback for
                    // null.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            if (dismissCallback != null) {
                                dismissCallback.onDismissed();
                            }

                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            if (dismissCallback != null) {
                                dismissCallback.onDismissed();
                            }
                        }
                    });
                    // Returning here leaves the callback to the listener; falling through would
                    // also run it immediately.
                    return;
                }
            }
            // Reached when there is no interstitial or it is not ready yet. The callback then runs
            // synchronously on the caller's thread.
            dismissCallback.onDismissed();
        } catch (Exception ignore) {
        }
    }

    /**
     * The inflater is taken from the activity once, strongly held, and NativeAdPopulator later
     * inflates its layouts with it.
     */
    public AdManager(Activity context) {
        activityRef = new WeakReference<>(context);
        inflater = LayoutInflater.from(context);
    }
}
