// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.b.l;

import android.util.Log;

/** Ads logging. */
public final class a_2 {

    private static final String TAG = "Ads";

    private a_2() {
    }

    public static void Y1(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void S1(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void N1(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
