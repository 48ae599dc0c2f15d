/*
 * The activity and fragment entry points differ only in the FragmentManager they pass to a shared
 * show helper. Each call builds a new LoadingDialogFragment and never looks for an existing dialog
 * under the same tag.
 */
package com.jallero.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jallero.ui.datepicker.LoadingDialogFragment;

/**
 * Shows the modal loading dialog; the caller keeps the returned fragment to dismiss it.
 * In the {@code $default} forms bit 0 is the message (default none) and bit 1 the tag.
 */
public final class ProgressDialogKt {
    /**
     * Tag applied by the $default forms when bit 1 of the mask is set.
     */
    private static final String DEFAULT_TAG = "loading";

    private ProgressDialogKt() {
    }

    public static final LoadingDialogFragment showProgressDialogForActivity(FragmentActivity activity, String message, String tag) {
        return show(activity.getSupportFragmentManager(), message, tag);
    }

    public static LoadingDialogFragment showProgressDialogForActivity$default(FragmentActivity activity, String message, String tag, int mask, Object marker) {
        if ((mask & 1) != 0) {
            message = null;
        }
        if ((mask & 2) != 0) {
            tag = DEFAULT_TAG;
        }
        return showProgressDialogForActivity(activity, message, tag);
    }

    public static final LoadingDialogFragment showLoading(Fragment fragment, String message, String tag) {
        // The child manager ties the dialog to the fragment, so it is torn down together with the
        // fragment's own children.
        return show(fragment.getChildFragmentManager(), message, tag);
    }

    public static LoadingDialogFragment showLoading$default(Fragment fragment, String message, String tag, int mask, Object marker) {
        if ((mask & 1) != 0) {
            message = null;
        }
        if ((mask & 2) != 0) {
            tag = DEFAULT_TAG;
        }
        return showLoading(fragment, message, tag);
    }

    private static LoadingDialogFragment show(FragmentManager manager, String message, String tag) {
        LoadingDialogFragment dialog = LoadingDialogFragment.Companion.newInstance(message);
        // DialogFragment.show commits asynchronously, so the dialog may not be attached yet when
        // this returns.
        dialog.show(manager, tag);
        return dialog;
    }
}
