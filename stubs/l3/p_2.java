// Stand-in for the image-crop request (image and options).
package l3;

import android.net.Uri;

public class p_2 {
    public final Uri uri;
    public final s_2 options;

    public p_2(Uri uri, s_2 options) {
        this.uri = uri;
        this.options = options;
    }
}
