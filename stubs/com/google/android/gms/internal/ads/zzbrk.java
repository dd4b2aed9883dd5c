// Stand-in for the ad service's native-ad listener wrapper.
package com.google.android.gms.internal.ads;

import v4.b_2;

public class zzbrk {
    public final b_2.OnNativeAdLoadedListener listener;

    public zzbrk(b_2.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
