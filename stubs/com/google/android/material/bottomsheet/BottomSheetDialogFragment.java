// Stand-in for the bottom-sheet dialog fragment.
package com.google.android.material.bottomsheet;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;

public class BottomSheetDialogFragment extends DialogFragment {
    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment not attached to a context.");
        }
        return context;
    }

    public final Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment not attached to an activity.");
        }
        return activity;
    }

    public final Activity getLifecycleActivity() {
        return getActivity();
    }
}
