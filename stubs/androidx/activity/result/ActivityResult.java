// Stand-in.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    private final Intent data;

    /**
     * resultCode is dropped; AndroidX's ActivityResult keeps it for getResultCode.
     */
    public ActivityResult(int resultCode, Intent data) {
        this.data = data;
    }

    public Intent getData() {
        return data;
    }
}
