/*
 * Reads the signed-in user's id from the default shared preferences under the key "userId".
 */
package com.lannorio.chatbuddy.Utils;

import android.content.Context;

import util.PreferenceHelper;

public class PrefUtilities {

    public static final String USER_ID = "userId";

    private final PreferenceHelper preferences;

    private PrefUtilities(Context context) {
        preferences = new PreferenceHelper(context);
    }

    /**
     * Each call builds a fresh wrapper; nothing is cached between calls.
     */
    public static PrefUtilities with(Context context) {
        return new PrefUtilities(context);
    }

    /** The signed-in user's id, null when there is none. */
    public String getUserId() {
        return preferences.getString(USER_ID, null);
    }
}
