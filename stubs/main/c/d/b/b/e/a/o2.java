// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.e.a;

import com.google.android.gms.ads.formats.NativeAdOptions;

/** Wraps native ad options. */
public final class o2 {

    public o2(NativeAdOptions options) {
    }
}
