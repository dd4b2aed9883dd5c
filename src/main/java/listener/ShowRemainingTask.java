/*
 * Hides the end dialog's progress bar and shows its remaining layout; in the tests the layout
 * appears after half a second of main-looper time.
 */
package listener;

import android.view.View;
import android.widget.ProgressBar;

/** Swaps the end dialog's progress bar for its end button. */
public final class ShowRemainingTask implements Runnable {

    public final ProgressBar progressBar;
    public final View layout;

    public ShowRemainingTask(ProgressBar progressBar, View layout) {
        this.progressBar = progressBar;
        this.layout = layout;
    }

    @Override
    public void run() {
        progressBar.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
    }
}
