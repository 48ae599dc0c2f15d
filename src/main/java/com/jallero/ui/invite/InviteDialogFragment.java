/*
 * Shows a dialog that cannot be cancelled, presenting a project invitation read from the "invite"
 * argument, with accept and reject buttons that pass the invitation id and an action code (1 or 2)
 * to the view model's handleInvite. The fragment observes the view model's result LiveData.
 * Loading shows a loading dialog and stores it in loadingDialog. Success dismisses that dialog,
 * shows a toast and closes this fragment. Error dismisses it, shows an error toast and logs the
 * error. Views are found through findCachedView, which remembers lookups by id until onDestroyView
 * clears them. The view model is built lazily by InviteViewModelProvider on first use.
 */
package com.jallero.ui.invite;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.jallero.construction.assistant.R;
import com.jallero.repository.Result;
import com.jallero.util.ProgressDialogKt;
import com.jallero.util.ToastKt;
import com.jallero.new_.model.InviteParcelable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import timber.log.Timber;

import java.util.HashMap;

/**
 * 邀请弹窗.
 */
public final class InviteDialogFragment extends DialogFragment {

    /**
     * Kotlin reflection metadata for the delegated viewModel property, naming its getter and
     * return type.
     */
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InviteDialogFragment.class), "viewModel", "getViewModel()Lcom/jallero/ui/invite/InviteViewModel;"))};
    public static final Companion Companion = new Companion(null);
    /**
     * Null until the first Loading result; replaced on each Loading, and dismissed on Success, on
     * Error and in onDestroyView.
     */
    private com.jallero.ui.datepicker.LoadingDialogFragment loadingDialog;
    /**
     * Created on the first findCachedView call; maps view ids to looked-up views, and an entry may
     * hold null.
     */
    private HashMap viewCache;

    /**
     * The provider runs once, on the first getViewModel call, with no qualifier and no parameters;
     * later calls return the same instance.
     */
    private final Lazy viewModel$delegate = LazyKt.lazy(new InviteViewModelProvider(this, null, null));

    /**
     * Static accessor that the result observer uses to read loadingDialog.
     */
    public static final com.jallero.ui.datepicker.LoadingDialogFragment getLoadingDialog(InviteDialogFragment fragment) {
        return fragment.loadingDialog;
    }

    /**
     * Static accessor that the result observer uses to store the dialog returned by showLoading.
     */
    public static final void setLoadingDialog(InviteDialogFragment fragment, com.jallero.ui.datepicker.LoadingDialogFragment loadingDialog) {
        fragment.loadingDialog = loadingDialog;
    }

    /**
     * Static accessor that the accept and reject click listeners use to reach the view model.
     */
    public static final InviteViewModel access$getViewModel$p(InviteDialogFragment fragment) {
        return fragment.getViewModel();
    }

    private final InviteViewModel getViewModel() {
        return (InviteViewModel) viewModel$delegate.getValue();
    }

    /**
     * Returns null while there is no root view. A lookup that finds nothing caches null, and
     * because get then returns null the next call searches again.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Called after the view is destroyed so a recreated view hierarchy is not served views from
     * the old one.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because DialogFragment places the returned view in its dialog
        // itself.
        return inflater.inflate(R.layout.common_invite_dialog, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        // Dismisses any loading dialog still showing, so it does not outlive this view if a
        // request is in flight.
        com.jallero.ui.datepicker.LoadingDialogFragment loadingDialogFragment = this.loadingDialog;
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onStart() {
        WindowManager.LayoutParams layoutParams;
        super.onStart();
        Dialog dialog = getDialog();
        Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
        Window window = dialog.getWindow();
        if (window != null) {
            // Alpha 0 makes the window background fully transparent, so only the inflated layout
            // is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Dialog dialog2 = getDialog();
        Intrinsics.checkExpressionValueIsNotNull(dialog2, "dialog");
        Window window2 = dialog2.getWindow();
        if (window2 != null) {
            layoutParams = window2.getAttributes();
        } else {
            layoutParams = null;
        }
        if (layoutParams != null) {
            Resources resources = getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
            // Width is the screen width minus the spacing_48dp dimension; for a 1080 px wide
            // screen where that dimension is 144 px, the dialog is 936 px wide.
            layoutParams.width = resources.getDisplayMetrics().widthPixels - getResources().getDimensionPixelOffset(R.dimen.spacing_48dp);
        }
        Dialog dialog3 = getDialog();
        Intrinsics.checkExpressionValueIsNotNull(dialog3, "dialog");
        Window window3 = dialog3.getWindow();
        if (window3 != null) {
            // The width change takes effect only once the attributes are set back on the window.
            window3.setAttributes(layoutParams);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Parcelable parcelable;
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Turning off both outside-touch and back-button cancelling means the dialog closes only
        // through dismiss, here after a Success result.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            parcelable = arguments.getParcelable("invite");
        } else {
            parcelable = null;
        }
        // If the argument is missing or of another type, the method returns early: the message
        // stays unset, no observer is added and neither button gets a listener.
        InviteParcelable inviteParcelable = parcelable instanceof InviteParcelable ? (InviteParcelable) parcelable : null;
        if (inviteParcelable == null) {
            return;
        }
        TextView messageTv = (TextView) findCachedView(R.id.messageTv);
        Intrinsics.checkExpressionValueIsNotNull(messageTv, "messageTv");
        // The text shows the inviter's name, then "invites you to join", a line break, the project
        // name and "project group".
        messageTv.setText(inviteParcelable.getInviterName() + "邀请你加入\n" + inviteParcelable.getInviteToProjectName() + "项目组");
        // Uses the fragment itself as lifecycle owner, so results are delivered only while the
        // fragment is at least started.
        getViewModel().getResultLiveData().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                Result result = (Result) obj;
                if (result != null) {
                    if (result instanceof Result.Loading) {
                        // The mask value 3 leaves both optional arguments of showLoading at their
                        // defaults; the returned dialog is kept so later results can dismiss it.
                        setLoadingDialog(InviteDialogFragment.this, ProgressDialogKt.showLoading$default(InviteDialogFragment.this, null, null, 3, null));
                        return;
                    }
                    if (!(result instanceof Result.Success)) {
                        if (result instanceof Result.Error) {
                            com.jallero.ui.datepicker.LoadingDialogFragment loadingDialog = getLoadingDialog(InviteDialogFragment.this);
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            FragmentActivity requireActivity = InviteDialogFragment.this.requireActivity();
                            Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
                            Context context = requireActivity;
                            Result.Error error = (Result.Error) result;
                            // Shows the error with the fallback text "operation failed"; the mask
                            // value 4 keeps the default toast duration.
                            ToastKt.showErrorToast$default(context, error.getError(), (CharSequence) "操作失败", 0, 4, null);
                            Timber.e(error.getError());
                            return;
                        }
                        // Any other Result subtype is ignored.
                        return;
                    }
                    com.jallero.ui.datepicker.LoadingDialogFragment loadingDialog2 = getLoadingDialog(InviteDialogFragment.this);
                    if (loadingDialog2 != null) {
                        loadingDialog2.dismiss();
                    }
                    FragmentActivity requireActivity2 = InviteDialogFragment.this.requireActivity();
                    Intrinsics.checkExpressionValueIsNotNull(requireActivity2, "requireActivity()");
                    // Shows "operation succeeded" with the default duration, before this dialog
                    // closes.
                    ToastKt.showToast$default((Context) requireActivity2, (CharSequence) "操作成功", 0, 2, (Object) null);
                    // Closing after Success is the only way this dialog ends, since cancelling was
                    // disabled above.
                    InviteDialogFragment.this.dismiss();
                }
            }
        });
        ((TextView) findCachedView(R.id.acceptTv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                // Action code 1 is sent for accept; the id comes from the invite captured above.
                InviteDialogFragment.access$getViewModel$p(InviteDialogFragment.this).handleInvite(inviteParcelable.getId(), 1);
            }
        });
        ((TextView) findCachedView(R.id.rejectTv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                // Action code 2 is sent for reject.
                InviteDialogFragment.access$getViewModel$p(InviteDialogFragment.this).handleInvite(inviteParcelable.getId(), 2);
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the invite under the key "invite", which is the key onViewCreated reads back.
         */
        public final InviteDialogFragment newInstance(InviteParcelable invite) {
            Intrinsics.checkParameterIsNotNull(invite, "invite");
            InviteDialogFragment inviteDialogFragment = new InviteDialogFragment();
            inviteDialogFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("invite", invite)));
            return inviteDialogFragment;
        }
    }
}
