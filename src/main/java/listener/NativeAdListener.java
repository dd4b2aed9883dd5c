/*
 * Stores a loaded native ad on the chat activity so that the end-chat dialog can show it.
 */
package listener;

import com.google.android.gms.ads.nativead.NativeAd;
import com.lannorio.chatbuddy.Views.ChatActivity;

/** Keeps the loaded native ad for the end-chat dialog. */
public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final ChatActivity activity;

    public NativeAdListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        activity.nativeAd = ad;
    }
}
