/*
 * Applies window settings for chat screens.
 */
package util;

import android.app.Activity;
import android.view.WindowManager;

public class ActivityHelper {

    /** A typing screen: the soft input resizes the content and starts hidden. */
    public static void setUp(Activity activity) {
        // The two soft-input flags are combined with a bitwise OR: the layout shrinks when the
        // keyboard shows, and the keyboard stays hidden when the screen opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /** Keeps the screen on while the chat is open. */
    public static void applySettings(Activity activity) {
        // The flag lasts only as long as this window does.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
