// Stand-in for the image loader's shared map of app-version keys.
package i3;

import java.util.concurrent.ConcurrentHashMap;

public class b_2 {
    public static final ConcurrentHashMap<String, o2.f> a = new ConcurrentHashMap<>();
}
