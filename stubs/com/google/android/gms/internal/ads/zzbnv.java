// Stand-in: the ad service's adapter creator.
package com.google.android.gms.internal.ads;

public class zzbnv {
}
