// Stand-in: shows a plain placeholder.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the ad and adds another label on each call.
     */
    public void setNativeAd(NativeAd ad) {
        TextView label = new TextView(getContext());
        label.setText("Ad");
        addView(label);
    }
}
