// Stand-in for the image-loading library's request options base.
package f3;

import android.content.res.Resources;

public class a_2 {
    public o2.f key;
    public Resources.Theme theme;

    public a_2 o(o2.f key) {
        this.key = key;
        return this;
    }

    public a_2 q(Resources.Theme theme) {
        this.theme = theme;
        return this;
    }
}
