// Stand-in: on the framework's DialogFragment.
package com.google.android.material.bottomsheet;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;

public class BottomSheetDialogFragment extends DialogFragment {
    /**
     * May return null; Fragment's requireContext throws instead.
     */
    public final Context requireContext() {
        return getContext();
    }

    public final Activity requireActivity() {
        return getActivity();
    }

    public final Activity getLifecycleActivity() {
        return getActivity();
    }
}
