// Stand-in for the compat permission helper.
package d0;

import android.app.Activity;

public class a_2 {
    public static boolean b(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
