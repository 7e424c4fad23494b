// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.b.e.a.cn2;

/** Interstitial ad. It never loads, so a.e stays null and e() shows nothing. */
public final class l {

    public final cn2 a = new cn2();
    private c_2 listener;

    public l(Context context) {
    }

    /** Sets the ad unit id. */
    public void c(String adUnitId) {
    }

    /** Load: reports no fill to the listener, if one is set, on the main thread. */
    public void a(e_2 request) {
        final c_2 target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.t(new m(3, "No fill.")));
        }
    }

    /** Sets the listener. */
    public void b(c_2 listener) {
        this.listener = listener;
    }

    /** Show: nothing is ever loaded, so nothing is shown. */
    public void e() {
    }
}
