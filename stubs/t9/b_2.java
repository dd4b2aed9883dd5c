// Stand-in for Firebase storage: the storage instance of an app and bucket.
package t9;

import android.net.Uri;

import n7.f;

public class b_2 {
    public final f app;
    public final String d;

    private b_2(f app, String bucket) {
        this.app = app;
        this.d = bucket;
    }

    public static b_2 a(f app, Uri bucketUri) {
        return new b_2(app, bucketUri == null ? null : bucketUri.getAuthority());
    }
}
