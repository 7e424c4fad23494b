// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

import c.d.b.b.e.a.an2;

/** Base ad view. */
public abstract class j extends FrameLayout {

    public final an2 b_4 = new an2();

    j(Context context) {
        super(context);
    }
}
