// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package com.google.android.gms.ads;

import android.content.Context;

import c.d.b.b.e.a.dl2;

/** Native ad loader: the context, and the loader that takes the request. */
public final class AdLoader {

    public final Context context;
    public final dl2 loader;

    public AdLoader(Context context, dl2 loader) {
        this.context = context;
        this.loader = loader;
    }
}
