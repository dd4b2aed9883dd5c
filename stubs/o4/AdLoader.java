// Stand-in: the ad service's loader.
package o4;

public interface AdLoader {
    void load(com.google.android.gms.ads.AdRequest request);
}
