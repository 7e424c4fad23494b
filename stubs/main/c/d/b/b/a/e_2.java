// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.a;

/** Ad request. Carries nothing, since nothing is ever requested. */
public final class e_2 {

    /** Request builder. */
    public static final class a_2 {
    }

    public e_2(a_2 builder) {
    }
}
