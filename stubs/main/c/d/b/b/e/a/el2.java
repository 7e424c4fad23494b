// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package c.d.b.b.e.a;

import android.os.RemoteException;

/** Native ad loader builder. */
public interface el2 {

    /** Sets the native ad receiver. */
    void I5(i5 receiver) throws RemoteException;

    /** Sets the native ad options. */
    void W2(o2 options) throws RemoteException;

    /** Sets the ad listener. */
    void d5(mj2 listener) throws RemoteException;

    /** Builds the loader. */
    dl2 U5() throws RemoteException;
}
