// Stand-in: the ad service's native-ad listener wrapper.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class zzbrk {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public zzbrk(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
