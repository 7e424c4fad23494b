// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.a;

/** Load error: a code and a message. */
public final class m {

    private final int code;
    private final String message;

    public m(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
