// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.a.u;

import c.d.b.b.a.s;

/** Native ad options. */
public final class d_2 {

    /** Native ad options builder; d holds the video options. */
    public static final class a_2 {
        public s d;

        public d_2 a() {
            return new d_2();
        }
    }

    private d_2() {
    }
}
