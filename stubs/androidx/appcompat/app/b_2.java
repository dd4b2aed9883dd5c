// Stand-in for the compat alert dialog and its builder.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b_2 {
    public static class Params {
        public CharSequence f;
    }

    public static class a_2 {
        public final Params a = new Params();
        private final AlertDialog.Builder builder;

        public a_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a_2 b(CharSequence label, DialogInterface.OnClickListener l) {
            builder.setPositiveButton(label, l);
            return this;
        }

        public AlertDialog c() {
            return builder.setMessage(a.f).show();
        }
    }
}
