// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import c.d.b.b.e.a.an2;

/** Base ad view; impl holds the banner's remote ad. */
public abstract class BaseAdView extends FrameLayout {

    public final an2 impl = new an2();

    BaseAdView(Context context) {
        super(context);
    }
}
