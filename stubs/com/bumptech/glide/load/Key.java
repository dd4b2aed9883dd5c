// Stand-in.
package com.bumptech.glide.load;

public interface Key {
}
