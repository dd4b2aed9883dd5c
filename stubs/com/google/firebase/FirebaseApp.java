// Stand-in: the default app, set up from the app's resources.
package com.google.firebase;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final FirebaseOptions options;
    public final Context context;

    private FirebaseApp(Context context, FirebaseOptions options) {
        this.context = context;
        this.options = options;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return defaultApp;
    }

    public void checkNotDeleted() {
        // This app is never deleted, so there is nothing to check.
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("google_storage_bucket", "string", context.getPackageName());
        String bucket = id == 0 ? null : res.getString(id);
        bucket = TextUtils.isEmpty(bucket) ? null : bucket;
        // Replaces any earlier default app; Firebase returns the existing one, and gives null when
        // the resources hold no options.
        defaultApp = new FirebaseApp(context.getApplicationContext(), new FirebaseOptions(bucket));
        return defaultApp;
    }
}
