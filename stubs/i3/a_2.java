// Stand-in for the image loader's combined (number plus key) cache key.
package i3;

public class a_2 implements o2.f {
    public final int value;
    public final o2.f key;

    public a_2(int value, o2.f key) {
        this.value = value;
        this.key = key;
    }
}
