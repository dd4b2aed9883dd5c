// Stand-in.
package com.bumptech.glide.signature;

import com.bumptech.glide.load.Key;

public class ObjectKey implements Key {
    public ObjectKey(Object object) {
    }
}
