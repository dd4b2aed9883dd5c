// Stand-in: builds a platform alert dialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
    public static class AlertParams {
        public CharSequence mMessage;
    }

    public static class Builder {
        public final AlertParams P = new AlertParams();
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        public Builder setPositiveButton(CharSequence label, DialogInterface.OnClickListener l) {
            builder.setPositiveButton(label, l);
            return this;
        }

        /**
         * Returns a platform dialog, whereas the AndroidX builder returns its own AlertDialog.
         */
        public android.app.AlertDialog show() {
            return builder.setMessage(P.mMessage).show();
        }
    }
}
