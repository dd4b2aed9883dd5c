// Stand-in: the ad service's client API.
package o4;

public class p_2 {
}
