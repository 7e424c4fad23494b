// Part of the ads stand-in: the real Google Mobile Ads SDK is a service that is not rebuilt here.
// This stand-in never fills an ad.
package com.google.android.gms.ads;

/** Video options. */
public final class VideoOptions {

    public static final class Builder {
        public boolean startMuted;
    }

    public VideoOptions(Builder builder, Object unused) {
    }
}
