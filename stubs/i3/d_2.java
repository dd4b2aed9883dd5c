// Stand-in for the image loader's string cache key.
package i3;

public class d_2 implements o2.f {
    public final String value;

    public d_2(String value) {
        this.value = value;
    }
}
