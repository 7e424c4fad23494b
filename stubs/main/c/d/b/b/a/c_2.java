// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.a;

/** Ad listener. Every callback is a no-op; subclasses override what they need. */
public abstract class c_2 {

    /** The ad loaded. */
    public void B() {
    }

    /** The ad was closed. */
    public void q() {
    }

    /** The ad failed to load. */
    public void t(m error) {
    }
}
