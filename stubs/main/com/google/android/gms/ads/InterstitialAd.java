// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.b.e.a.cn2;

/** Interstitial ad. It never loads, so impl.e stays null and show() shows nothing. */
public final class InterstitialAd {

    public final cn2 impl = new cn2();
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Reports no fill to the listener, if one is set, on the main thread. */
    public void loadAd(AdRequest request) {
        final AdListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
        }
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Nothing is ever loaded, so nothing is shown. */
    public void show() {
    }
}
