// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.e.a;

import android.content.Context;

/** Turns a request into what the loader takes. */
public final class uj2 {

    private uj2() {
    }

    public static ym2 a(Context context, ym2 request) {
        return request;
    }
}
