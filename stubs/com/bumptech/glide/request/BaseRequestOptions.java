// Stand-in: this loader caches nothing.
package com.bumptech.glide.request;

import android.content.res.Resources;
import com.bumptech.glide.load.Key;

public class BaseRequestOptions {
    /**
     * Ignores the key, unlike Glide.
     */
    public BaseRequestOptions signature(Key key) {
        return this;
    }

    public BaseRequestOptions theme(Resources.Theme theme) {
        return this;
    }
}
