// Stand-in for Firebase's app options: only the storage bucket name.
package n7;

public class FirebaseOptions {
    public final String f;

    public FirebaseOptions(String bucket) {
        this.f = bucket;
    }
}
