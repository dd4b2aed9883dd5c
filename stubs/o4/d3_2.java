// Stand-in: the ad service's fallback loader; loads nothing.
package o4;

public class d3_2 implements AdLoader {
    public d3_2(e3_2 stub) {
    }

    @Override
    public void load(com.google.android.gms.ads.AdRequest request) {
    }
}
