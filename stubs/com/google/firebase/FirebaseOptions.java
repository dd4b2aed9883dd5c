// Stand-in.
package com.google.firebase;

public class FirebaseOptions {
    public final String storageBucket;

    public FirebaseOptions(String bucket) {
        this.storageBucket = bucket;
    }
}
