// Stand-in: the ad service's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzbzt {
    public static void zzk(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void zzh(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
