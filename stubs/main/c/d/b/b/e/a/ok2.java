// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.e.a;

/** Ad client factory. */
public final class ok2 {

    ok2() {
    }
}
