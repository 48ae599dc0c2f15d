/*
 * Modal dialog fragment whose message travels in its arguments bundle, written by
 * Companion.newInstance and read in onCreateView, so the message is rebuilt with the fragment.
 * onStart clears the window background so only the inflated layout shows. dismiss tolerates a
 * fragment that is not attached.
 */
package com.jallero.ui.datepicker;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jallero.construction.assistant.R;

/**
 * Modal progress dialog: the spinning LoadingView with an optional message under it.
 * It cannot be cancelled by the user; the screen that showed it dismisses it.
 */
public final class LoadingDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion();

    private static final String ARG_MESSAGE = "message";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and taps outside the dialog do nothing; only a dismiss() call from code
        // closes it.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.loading_dialog, container, false);
        TextView messageTv = view.findViewById(R.id.messageTv);
        String message = getArguments() == null ? null : getArguments().getString(ARG_MESSAGE);
        messageTv.setText(message);
        // A null or empty message hides the text view, so the spinner shows alone.
        messageTv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog's window exists once the dialog has started, which is why this runs in
        // onStart rather than in onCreateView.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Dismissing before the show transaction ran, or after the state was saved, must not throw.
     */
    @Override
    public void dismiss() {
        // getFragmentManager() is null while the fragment is not attached, and there is nothing to
        // remove then.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final LoadingDialogFragment newInstance(String message) {
            LoadingDialogFragment fragment = new LoadingDialogFragment();
            Bundle args = new Bundle();
            // A null message is stored as is and later hides the text view.
            args.putString(ARG_MESSAGE, message);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
