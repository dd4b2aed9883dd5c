// Stand-in: the ad service's loader builder.
package o4;

import android.os.RemoteException;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbrk;
import java.util.ArrayList;
import java.util.List;

public class i0_2 {
    private final List<zzbrk> listeners = new ArrayList<>();

    public void zzk(zzbrk listener) throws RemoteException {
        listeners.add(listener);
    }

    // The loader hands one new blank ad to each registered listener.
    public AdLoader zze() throws RemoteException {
        return request -> {
            for (zzbrk l : listeners) {
                l.listener.onNativeAdLoaded(new NativeAd());
            }
        };
    }
}
