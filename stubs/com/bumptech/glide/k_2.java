// Stand-in for the image-loading library's request manager.
package com.bumptech.glide;

import android.content.Context;

public class k_2 {
    public final b_2 a;
    public final Context b;

    public k_2(b_2 a, Context b) {
        this.a = a;
        this.b = b;
    }
}
