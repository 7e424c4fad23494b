// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Native ad loader. Every load fails with no fill; the native ad receiver is never called. */
public final class dl2 {

    private final mj2 listener;

    dl2(mj2 listener) {
        this.listener = listener;
    }

    /** Load: reports no fill to the listener, if one is set, on the main thread. */
    public void E5(ym2 request) throws RemoteException {
        final AdListener target = listener == null ? null : listener.a;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
        }
    }
}
