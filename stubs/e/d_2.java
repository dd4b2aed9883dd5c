// Stand-in for the start-activity-for-result contract.
package e;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.a_2;

public class d_2 extends ActivityResultContract<Intent, a_2> {
    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public a_2 parseResult(int resultCode, Intent intent) {
        return new a_2(resultCode, intent);
    }
}
