// Stand-in: the ad service's client holder.
package o4;

public class r_2 {
    public static final r_2 f = new r_2();
    public final p_2 b = new p_2();
}
