// Stand-in for a Firebase storage reference: stores uploaded files under the app's files dir.
package t9;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class i_2 {
    private final Uri uri;
    private final b_2 storage;

    public i_2(Uri uri, b_2 storage) {
        this.uri = uri;
        this.storage = storage;
    }

    public i_2 child(String path) {
        String joined = (uri.getPath() + "/" + path).replaceAll("/+", "/");
        return new i_2(uri.buildUpon().path(joined).build(), storage);
    }

    public Uri putFile(Uri file) throws IOException {
        Context context = storage.app.context;
        File out = new File(context.getFilesDir(), storage.d + uri.getPath());
        out.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(file)) {
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return Uri.fromFile(out);
    }
}
