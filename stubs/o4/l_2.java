// Stand-in: the ad service's loader-builder factory.
package o4;

import android.content.Context;
import com.google.android.gms.internal.ads.zzbnv;

public class l_2 {
    public l_2(p_2 api, Context context, String adUnitId, zzbnv creator) {
    }

    public Object d(Context context, boolean flag) {
        return new i0_2();
    }
}
