// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.e.a;

/** Holds the shared client factory: qk2.j.b. */
public final class qk2 {

    public static final qk2 j = new qk2();

    public final ok2 b = new ok2();

    private qk2() {
    }
}
