// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package com.google.android.gms.ads;

import android.content.Context;

import c.d.b.b.a.w.b_2;
import c.d.b.b.a.w.c_2;

/** Mobile Ads entry point. */
public final class MobileAds {

    private MobileAds() {
    }

    /** Initialization completes at once: there is nothing to load. */
    public static void initialize(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
