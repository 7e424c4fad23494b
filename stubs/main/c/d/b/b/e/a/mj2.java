// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.e.a;

import c.d.b.b.a.c_2;

/** Wraps an ad listener. */
public final class mj2 {

    final c_2 a;

    public mj2(c_2 listener) {
        this.a = listener;
    }
}
