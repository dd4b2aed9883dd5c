/*
 * Lets MessageAdapter hand a tapped image's Uri to its host, which decides how to show it.
 */
package util;

import android.net.Uri;

public interface MessageAdapterCallback {
    void showImage(Uri image);
}
