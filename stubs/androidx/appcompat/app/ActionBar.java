// Stand-in: wraps the platform action bar.
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void o() {
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(false);
        }
    }
}
