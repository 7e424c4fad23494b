// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.e.a;

/** Interstitial implementation. No ad is ever loaded, so e stays null. */
public final class cn2 {

    public final hl2 e = null;
}
