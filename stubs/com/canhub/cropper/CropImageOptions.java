// Stand-in.
package com.canhub.cropper;

public class CropImageOptions {
    public boolean imageSourceIncludeGallery;
    public boolean imageSourceIncludeCamera;
}
