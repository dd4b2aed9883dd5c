// Stand-in for a loaded native ad (a blank one).
package v4;

public class b_2 {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(b_2 ad);
    }
}
