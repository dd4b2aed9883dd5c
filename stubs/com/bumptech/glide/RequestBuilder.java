// Stand-in.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import com.bumptech.glide.request.BaseRequestOptions;

public class RequestBuilder<T> extends BaseRequestOptions {
    public final Context context;
    public Object model;

    public RequestBuilder(Glide glide, RequestManager manager, Class<T> type, Context context) {
        this.context = context;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    /**
     * Unlike Glide, this loads at once and accepts only Uri models.
     */
    public void into(ImageView view) {
        view.setImageURI((Uri) model);
    }
}
