/*
 * Fragment base class with a view-id cache over the fragment's root view and one tracked loading
 * dialog. Both are cleaned up in onDestroyView: the dialog is dismissed before super.onDestroyView
 * and the cache is emptied after it, so lookups after the view is recreated search the new
 * hierarchy.
 */
package com.jallero.ui.base;

import android.view.View;

import com.jallero.util.ProgressDialogKt;
import com.jallero.ui.datepicker.LoadingDialogFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends androidx.fragment.app.Fragment {

    private LoadingDialogFragment progressDialog;
    private HashMap views;

    public static void showProgressDialog$default(BaseFragment fragment, String str, int i, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showProgressDialog");
        }
        if ((i & 1) != 0) {
            str = null;
        }
        fragment.showProgressDialog(str);
    }

    public View findView(int id) {
        if (this.views == null) {
            this.views = new HashMap();
        }
        View view = (View) this.views.get(id);
        if (view == null) {
            // Before onCreateView or after the view is destroyed there is no root view, so null is
            // returned and nothing is cached.
            View container = getView();
            if (container == null) {
                return null;
            }
            view = container.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public final void showProgressDialog(String message) {
        LoadingDialogFragment loadingDialogFragment = this.progressDialog;
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must be called only while attached.
        androidx.fragment.app.FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        this.progressDialog = ProgressDialogKt.showProgressDialogForActivity$default(requireActivity, message, null, 2, null);
    }

    public final void dismissProgressDialog() {
        LoadingDialogFragment loadingDialogFragment = this.progressDialog;
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }

    public void clearViews() {
        if (this.views != null) {
            this.views.clear();
        }
    }

    @Override
    public void onDestroyView() {
        LoadingDialogFragment loadingDialogFragment = this.progressDialog;
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; the fragment itself may get a new view
        // later.
        clearViews();
    }
}
