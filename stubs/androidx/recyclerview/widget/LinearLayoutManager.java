// Stand-in.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    int stackFromEnd;

    public LinearLayoutManager(int orientation) {
    }

    // 1 means stack items from the end.
    public void j1(int stackFromEnd) {
        this.stackFromEnd = stackFromEnd;
    }
}
