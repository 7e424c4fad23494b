// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.e.a;

import com.google.android.gms.ads.AdListener;

/** Wraps an ad listener. */
public final class mj2 {

    final AdListener a;

    public mj2(AdListener listener) {
        this.a = listener;
    }
}
