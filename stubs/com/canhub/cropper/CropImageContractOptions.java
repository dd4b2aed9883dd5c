// Stand-in.
package com.canhub.cropper;

import android.net.Uri;

public class CropImageContractOptions {
    public final Uri uri;

    public CropImageContractOptions(Uri uri, CropImageOptions options) {
        this.uri = uri;
    }
}
