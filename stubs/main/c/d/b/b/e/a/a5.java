// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.e.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Native ad: a is the remote ad, c_4 the icon. No instance is ever created. */
public abstract class a5 extends UnifiedNativeAd {

    public final b4 a;
    public final e3 c_4;

    a5(b4 a, e3 c_4) {
        this.a = a;
        this.c_4 = c_4;
    }
}
