// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.a.u;

import c.d.b.b.a.r;

/** Native ad. No instance is ever created, since no ad is ever filled. */
public abstract class k {

    /** Receives a loaded native ad. */
    public interface a_2 {
        void d(k nativeAd);
    }

    /** Advertiser. */
    public abstract String a();

    /** Body. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Price. */
    public abstract String d();

    /** Star rating. */
    public abstract Double e();

    /** Store. */
    public abstract String f();

    /** Video controller. */
    public abstract r g();
}
