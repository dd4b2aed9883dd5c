// Stand-in for the Firebase app: the default app, set up from the app's resources.
package n7;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

public class f {
    private static f defaultApp;

    public final FirebaseOptions c;
    public final Context context;

    private f(Context context, FirebaseOptions options) {
        this.context = context;
        this.c = options;
    }

    public static synchronized f e() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return defaultApp;
    }

    public void b() {
        // This app is never deleted, so there is nothing to check.
    }

    public static synchronized f h(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("google_storage_bucket", "string", context.getPackageName());
        String bucket = id == 0 ? null : res.getString(id);
        bucket = TextUtils.isEmpty(bucket) ? null : bucket;
        defaultApp = new f(context.getApplicationContext(), new FirebaseOptions(bucket));
        return defaultApp;
    }
}
