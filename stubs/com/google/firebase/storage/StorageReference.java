// Stand-in: stores uploaded files under the app's files dir.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final Uri uri;
    private final FirebaseStorage storage;

    public StorageReference(Uri uri, FirebaseStorage storage) {
        this.uri = uri;
        this.storage = storage;
    }

    public StorageReference child(String path) {
        String joined = (uri.getPath() + "/" + path).replaceAll("/+", "/");
        return new StorageReference(uri.buildUpon().path(joined).build(), storage);
    }

    /**
     * Copies locally at once and returns the file's Uri; Firebase returns an UploadTask instead.
     */
    public Uri putFile(Uri file) throws IOException {
        Context context = storage.app.context;
        File out = new File(context.getFilesDir(), storage.mBucketName + uri.getPath());
        out.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(file)) {
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return Uri.fromFile(out);
    }
}
