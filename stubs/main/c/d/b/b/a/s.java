// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.a;

/** Video options. */
public final class s {

    /** Video options builder; a is "start muted". */
    public static final class a_2 {
        public boolean a;
    }

    public s(a_2 builder, Object unused) {
    }
}
