// Stand-in.
package com.bumptech.glide.signature;

import com.bumptech.glide.load.Key;

public class AndroidResourceSignature implements Key {
    public AndroidResourceSignature(int nightMode, Key applicationVersion) {
    }
}
