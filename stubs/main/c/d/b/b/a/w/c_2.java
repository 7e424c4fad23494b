// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.a.w;

/** Initialization-complete listener. */
public interface c_2 {
    void a(b_2 status);
}
