// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.e.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Wraps a native ad receiver. It is never called, since no ad is ever filled. */
public final class i5 {

    public i5(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener receiver) {
    }
}
