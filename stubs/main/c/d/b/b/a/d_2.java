// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.a;

import android.content.Context;

import c.d.b.b.e.a.dl2;

/** Native ad loader: a is the context, b the loader that takes the request. */
public final class d_2 {

    public final Context a;
    public final dl2 b;

    public d_2(Context context, dl2 loader) {
        this.a = context;
        this.b = loader;
    }
}
