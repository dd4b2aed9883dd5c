// Stand-in: result launchers and action bar on a platform activity.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.widget.Toolbar;
import java.util.ArrayList;
import java.util.List;

public class AppCompatActivity extends Activity {
    private static final int BASE = 1000;
    private final List<ActivityResultLauncher> launchers = new ArrayList<>();

    public ActivityResultLauncher registerForActivityResult(ActivityResultContract contract, ActivityResultCallback callback) {
        ActivityResultLauncher launcher =
                new ActivityResultLauncher(this, contract, callback, BASE + launchers.size());
        launchers.add(launcher);
        return launcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ActivityResultLauncher launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                launcher.callback.onActivityResult(launcher.contract.parseResult(resultCode, data));
                return;
            }
        }
    }

    public void setSupportActionBar(Toolbar t) {
        setActionBar(t);
    }

    /**
     * Never null here, unlike AppCompat, which returns null when there is no action bar.
     */
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
