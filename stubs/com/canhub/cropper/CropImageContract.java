// Stand-in.
package com.canhub.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.activity.result.contract.ActivityResultContract;

public class CropImageContract extends ActivityResultContract<CropImageContractOptions, Uri> {
    @Override
    public Intent createIntent(Context context, CropImageContractOptions input) {
        return new Intent(context, CropImageActivity.class).setData(input.uri);
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        // Gives the Uri itself; the library's contract returns a CropResult.
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
