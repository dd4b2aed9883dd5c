// Stand-in.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

public class FirebaseStorage {
    public final FirebaseApp app;
    public final String mBucketName;

    private FirebaseStorage(FirebaseApp app, String bucket) {
        this.app = app;
        this.mBucketName = bucket;
    }

    public static FirebaseStorage getInstanceImpl(FirebaseApp app, Uri bucketUri) {
        return new FirebaseStorage(app, bucketUri == null ? null : bucketUri.getAuthority());
    }
}
