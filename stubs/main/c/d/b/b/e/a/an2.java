// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.e.a;

/** Banner implementation. No ad is ever loaded, so h stays null. */
public final class an2 {

    public final hl2 h = null;
}
