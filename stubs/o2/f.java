// Stand-in for the image loader's cache key type.
package o2;

public interface f {
}
