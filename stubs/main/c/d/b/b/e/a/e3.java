// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.e.a;

import android.graphics.drawable.Drawable;

/** Native ad image; b is its drawable. */
public final class e3 {

    public final Drawable b;

    e3(Drawable b) {
        this.b = b;
    }
}
