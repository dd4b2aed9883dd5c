// Stand-in for the compat activity base class (result launchers and action bar).
package g;

import android.app.Activity;
import android.content.Intent;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry$a;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import e.ActivityResultContract;
import java.util.ArrayList;
import java.util.List;

public class e_2 extends Activity {
    private static final int BASE = 1000;
    private final List<ActivityResultRegistry$a> launchers = new ArrayList<>();

    public ActivityResultRegistry$a r(ActivityResultContract contract, ActivityResultCallback callback) {
        ActivityResultRegistry$a launcher =
                new ActivityResultRegistry$a(this, contract, callback, BASE + launchers.size());
        launchers.add(launcher);
        return launcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ActivityResultRegistry$a launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                launcher.callback.onActivityResult(launcher.contract.parseResult(resultCode, data));
                return;
            }
        }
    }

    public void y(Toolbar t) {
        setActionBar(t);
    }

    public ActionBar w() {
        return new ActionBar(getActionBar());
    }
}
