// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c.d.b.b.a.c_2;
import c.d.b.b.a.m;

/** Native ad loader. Every load fails with no fill; the native ad receiver is never called. */
public final class dl2 {

    private final mj2 listener;

    dl2(mj2 listener) {
        this.listener = listener;
    }

    /** Load: reports no fill to the listener, if one is set, on the main thread. */
    public void E5(ym2 request) throws RemoteException {
        final c_2 target = listener == null ? null : listener.a;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.t(new m(3, "No fill.")));
        }
    }
}
