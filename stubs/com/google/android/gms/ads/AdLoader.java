// Stand-in.
package com.google.android.gms.ads;

import android.content.Context;

public class AdLoader {
    private final o4.AdLoader loader;

    public AdLoader(Context context, o4.AdLoader loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.load(request);
    }
}
