// Stand-in for the image-loading library's request builder.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public class j_2<T> extends f3.a_2 {
    public final Context L;
    public Object model;

    public j_2(b_2 glide, k_2 manager, Class<T> type, Context context) {
        L = context;
    }

    public j_2 D(Object model) {
        this.model = model;
        return this;
    }

    public void C(ImageView view) {
        view.setImageURI((Uri) model);
    }
}
