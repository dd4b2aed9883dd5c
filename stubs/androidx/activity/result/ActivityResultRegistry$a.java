// Stand-in for the activity-result launcher.
package androidx.activity.result;

import android.app.Activity;
import e.ActivityResultContract;

public class ActivityResultRegistry$a {
    public final Activity activity;
    public final ActivityResultContract contract;
    public final ActivityResultCallback callback;
    public final int requestCode;

    public ActivityResultRegistry$a(Activity activity, ActivityResultContract contract,
            ActivityResultCallback callback, int requestCode) {
        this.activity = activity;
        this.contract = contract;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    public void g(Object input) {
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }
}
