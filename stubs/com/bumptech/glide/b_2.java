// Stand-in for the image-loading library's entry point.
package com.bumptech.glide;

import android.content.Context;

public class b_2 {
    public static k_2 e(Context context) {
        return new k_2(new b_2(), context);
    }
}
