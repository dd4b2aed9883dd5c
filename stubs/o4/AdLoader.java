// Stand-in for the ad service's loader.
package o4;

public interface AdLoader {
    void load(g4.f request);
}
