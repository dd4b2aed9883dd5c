// Stand-in.
package androidx.activity.result;

import android.app.Activity;
import androidx.activity.result.contract.ActivityResultContract;

public class ActivityResultLauncher {
    public final Activity activity;
    public final ActivityResultContract contract;
    public final ActivityResultCallback callback;
    public final int requestCode;

    public ActivityResultLauncher(Activity activity, ActivityResultContract contract,
            ActivityResultCallback callback, int requestCode) {
        this.activity = activity;
        this.contract = contract;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    /**
     * Never invokes the callback; AndroidX delivers results to it through its registry.
     */
    public void launch(Object input) {
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }
}
