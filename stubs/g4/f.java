// Stand-in for the ad request.
package g4;

public class f {
    public f(a_2 builder) {
    }

    public static class a_2 {
    }
}
