package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' banner size (an ad service is not rebuilt). */
public final class AdSize {

    public static final AdSize FULL_BANNER = new AdSize();

    private AdSize() {
    }
}
