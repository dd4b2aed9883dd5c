// Stand-in for the image-loading library's entry point.
package com.bumptech.glide;

import android.content.Context;

public class b_2 {
    private static k_2 manager;

    public static synchronized k_2 e(Context context) {
        if (manager == null) {
            manager = new k_2(new b_2(), context);
        }
        return manager;
    }
}
