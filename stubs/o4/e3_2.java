// Stand-in: the ad service's fallback loader stub.
package o4;

public class e3_2 {
}
