// Stand-in for Firebase storage's Uri helper.
package u9;

import android.net.Uri;

import java.io.UnsupportedEncodingException;

public class f {
    public static Uri c(String s) throws UnsupportedEncodingException {
        return Uri.parse(s);
    }
}
