// Stand-in for the image-crop contract.
package e;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import l3.CropImageActivity;
import l3.p_2;

public class e_2 extends ActivityResultContract<p_2, Uri> {
    public e_2(int ignored) {
    }

    @Override
    public Intent createIntent(Context context, p_2 input) {
        return new Intent(context, CropImageActivity.class).setData(input.uri);
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
