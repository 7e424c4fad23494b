// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.e.a;

import android.os.RemoteException;

/** Remote native ad. */
public interface b4 {

    /** Headline. */
    String d() throws RemoteException;

    void destroy() throws RemoteException;
}
