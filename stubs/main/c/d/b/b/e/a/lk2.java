// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.e.a;

import android.content.Context;

/** Creates the native ad loader builder. */
public final class lk2 {

    public lk2(ok2 clientFactory, Context context, String adUnitId, ta adapterCreator) {
    }

    /** Returns an el2 that keeps only the ad listener for the loader it builds. */
    public Object b(Context context, boolean unused) {
        return new el2() {
            private mj2 listener;

            @Override
            public void I5(i5 receiver) {
            }

            @Override
            public void W2(o2 options) {
            }

            @Override
            public void d5(mj2 listener) {
                this.listener = listener;
            }

            @Override
            public dl2 U5() {
                return new dl2(listener);
            }
        };
    }
}
