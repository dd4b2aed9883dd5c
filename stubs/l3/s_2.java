// Stand-in for the image-crop options.
package l3;

public class s_2 {
    public boolean a;
    public boolean b;

    public s_2() {
    }
}
