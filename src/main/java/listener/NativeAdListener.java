package listener;

import com.lannorio.chatbuddy.Views.ChatActivity;

/** Keeps the loaded native ad for the end-chat dialog. */
public final class NativeAdListener implements v4.b_2.OnNativeAdLoadedListener {

    public final ChatActivity activity;

    public NativeAdListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(v4.b_2 ad) {
        activity.nativeAd = ad;
    }
}
