// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.a;

/** Video controller. There is never video content, so b_4 stays null. */
public final class r {

    /** Video lifecycle callbacks. */
    public abstract static class a_2 {
        public void a() {
        }
    }

    /** Lock guarding b_4 and the callbacks. */
    public final Object a = new Object();
    public final Object b_4 = null;
    private a_2 callbacks;

    r() {
    }

    public void a(a_2 callbacks) {
        synchronized (a) {
            this.callbacks = callbacks;
        }
    }
}
