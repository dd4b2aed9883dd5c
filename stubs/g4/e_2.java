// Stand-in for the ad loader front end.
package g4;

import android.content.Context;
import o4.AdLoader;

public class e_2 {
    private final AdLoader loader;

    public e_2(Context context, AdLoader loader) {
        this.loader = loader;
    }

    public void a(f request) {
        loader.load(request);
    }
}
