// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Banner ad view. Every load fails with no fill; B() is never called. */
public class h_2 extends j {

    private c_2 listener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** Load: reports no fill to the listener on the main thread. */
    public void a(e_2 request) {
        final c_2 target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.t(new m(3, "No fill.")));
        }
    }
}
