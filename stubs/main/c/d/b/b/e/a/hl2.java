// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.e.a;

import android.os.RemoteException;

/** Remote ad. */
public interface hl2 {

    void destroy() throws RemoteException;

    /** Whether the ad is loaded. */
    boolean I() throws RemoteException;
}
