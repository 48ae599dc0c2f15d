/*
 * Screen for composing a daily log from two required text fields, optional RecordItemView rows
 * inside contentLayout, a date row and an image grid, sent through LogCreatorViewModel. submitLog
 * gathers the fields into LogItem objects and hands them with the grid's image URLs to the
 * ViewModel, whose result LiveData drives a progress dialog, a toast and, on success, finishing
 * with RESULT_OK. Images arrive under two request codes, 1 for the camera through CameraCapture
 * and 2 for ImagePickerActivity, both handled in onActivityResult. Tapping an image opens
 * ImageViewerActivity, and on return onActivityReenter stores the viewer's extras so
 * sharedElementCallback can remap the exit transition to the image last shown.
 */
package com.jallero.ui.log.creator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.jallero.construction.assistant.R;
import com.jallero.repository.Result;
import com.jallero.util.IntentUtils;
import com.jallero.util.TextViewKt;
import com.jallero.util.ToastKt;
import com.app.new_.LogItem;
import com.app.new_.Response;
import com.jallero.ui.base.BaseActivity;
import com.jallero.ui.datepicker.DatePickerDialog;
import com.jallero.ui.image.ImageViewerActivity;
import com.jallero.ui.image.picker.ImagePickerActivity;
import com.jallero.image_case.CameraCapture;
import com.jallero.widget.GridImageLayout;
import com.jallero.widget.ItemView;
import com.jallero.widget.RecordItemView;
import com.jallero.widget.TitleBar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LogCreatorActivity extends BaseActivity {
    /**
     * Property metadata for the two delegated members, indexed 0 for cameraUtil and 1 for
     * viewModel, matching the indexes the two getters read.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LogCreatorActivity.class),
                    "cameraUtil", "getCameraUtil()Lcom/jallero/util/CameraUtil;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LogCreatorActivity.class),
                    "viewModel", "getViewModel()Lcom/jallero/ui/log/creator/LogCreatorViewModel;"))};
    public static final Companion Companion = new Companion(null);
    /**
     * Builds the CameraCapture bound to this activity on the first getCameraCapture call and
     * reuses it afterwards.
     */
    private final Lazy cameraCaptureLazy;
    /**
     * The date picker last shown, kept so a later tap on the date row can dismiss it before a new
     * one replaces it.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Resolves the Koin-provided LogCreatorViewModel on first access, then returns the same
     * instance.
     */
    private final Lazy viewModelLazy;
    /**
     * Extras copied in onActivityReenter and consumed, then set back to null, by
     * sharedElementCallback; null means no remapping is pending.
     */
    private Bundle reenterBundle;
    /**
     * Cache of views by resource id for findView, created on the first lookup.
     */
    private HashMap _$_findViewCache;
    private final SharedElementCallback sharedElementCallback;

    public LogCreatorActivity() {
        this.cameraCaptureLazy = LazyKt.lazy((Function0) (new Function0() {
            @Override
            public Object invoke() {
                return new CameraCapture(LogCreatorActivity.this);
            }
        }));
        // A null qualifier and null parameters make Koin use the default definition of
        // LogCreatorViewModel with no constructor arguments.
        final Qualifier qualifier = (Qualifier) null;
        final Function0 parameters = (Function0) null;
        this.viewModelLazy = LazyKt.lazy((Function0) (new Function0() {
            @Override
            public Object invoke() {
                // Runs once, on the first getViewModel call, which comes from onCreate when the
                // date row reads getLogDate.
                return LifecycleOwnerExtKt.getViewModel(LogCreatorActivity.this,
                        Reflection.getOrCreateKotlinClass(LogCreatorViewModel.class), qualifier, parameters);
            }
        }));
        // Maps the shared element back to the image currently shown when returning from the image viewer
        this.sharedElementCallback = new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                // On an ordinary exit reenterBundle is null and the framework's own mapping is
                // kept; only a return through onActivityReenter leads into the remap.
                if (LogCreatorActivity.this.reenterBundle != null) {
                    Bundle bundle = LogCreatorActivity.this.reenterBundle;
                    if (bundle != null) {
                        // Bundle.getInt yields 0 for a missing key, so an empty bundle from
                        // onActivityReenter gives 0 and 0 and skips the remap.
                        int startPosition = bundle.getInt("startingPosition");
                        Bundle currentBundle = LogCreatorActivity.this.reenterBundle;
                        if (currentBundle != null) {
                            int currentPosition = currentBundle.getInt("currentPosition");
                            // Remaps only when the viewer ended on a different image:
                            // startingPosition 0 and currentPosition 2 map the transition to the
                            // third URL in the grid and that URL's view.
                            if (startPosition != currentPosition) {
                                String item = (String) CollectionsKt.getOrNull((List) ((GridImageLayout) LogCreatorActivity.this.findView(R.id.girdImageLayout)).getImages(), currentPosition);
                                // An index past the end of the grid's list, or a URL with no
                                // matching view, ends the call here before reenterBundle is
                                // cleared, so the same extras are read on the next mapping call.
                                if (item == null) {
                                    return;
                                }

                                String urlKey = item;
                                View newSharedElement = ((GridImageLayout) LogCreatorActivity.this.findView(R.id.girdImageLayout)).findImageView(urlKey);
                                if (newSharedElement == null) {
                                    return;
                                }

                                // Replaces the whole mapping with a single entry keyed by the
                                // image URL, so only that view takes part in the return
                                // transition.
                                if (names != null) {
                                    names.clear();
                                }

                                if (names != null) {
                                    names.add(urlKey);
                                }

                                if (sharedElements != null) {
                                    sharedElements.clear();
                                }

                                if (sharedElements != null) {
                                    sharedElements.put(urlKey, newSharedElement);
                                }
                            }

                            // Clearing here makes a stored bundle drive at most one completed
                            // remap.
                            LogCreatorActivity.this.reenterBundle = (Bundle) null;
                        }
                    }
                }
            }
        };
    }

    private final CameraCapture getCameraCapture() {
        final Lazy lazy = this.cameraCaptureLazy;
        KProperty kProperty = $$delegatedProperties[0];
        return (CameraCapture) lazy.getValue();
    }

    private final LogCreatorViewModel getViewModel() {
        final Lazy lazy = this.viewModelLazy;
        KProperty kProperty = $$delegatedProperties[1];
        return (LogCreatorViewModel) lazy.getValue();
    }

    /**
     * Validates and collects the form, then starts the upload through the ViewModel; nothing is
     * sent while either plan field is blank.
     */
    private final void submitLog() {
        EditText editText = (EditText) findView(R.id.todayPlanEt);
        Intrinsics.checkExpressionValueIsNotNull(editText, "todayPlanEt");
        // Blank means empty or whitespace only; the method returns after the first toast, so at
        // most one prompt appears per tap.
        if (StringsKt.isBlank((CharSequence) TextViewKt.getTextString((TextView) editText))) {
            ToastKt.showToast$default((Context) this, (CharSequence) "请填写当天计划完成情况", 0, 2, (Object) null);
            return;
        }
        EditText editText2 = (EditText) findView(R.id.tomorrowPlanEt);
        Intrinsics.checkExpressionValueIsNotNull(editText2, "tomorrowPlanEt");
        if (StringsKt.isBlank((CharSequence) TextViewKt.getTextString((TextView) editText2))) {
            ToastKt.showToast$default((Context) this, (CharSequence) "请填写明天计划", 0, 2, (Object) null);
            return;
        }
        EditText editText3 = (EditText) findView(R.id.todayPlanEt);
        Intrinsics.checkExpressionValueIsNotNull(editText3, "todayPlanEt");
        String textString = TextViewKt.getTextString((TextView) editText3);
        EditText editText4 = (EditText) findView(R.id.tomorrowPlanEt);
        Intrinsics.checkExpressionValueIsNotNull(editText4, "tomorrowPlanEt");
        // The two plan entries always come first in the list, each with a null description,
        // followed by any record rows.
        ArrayList arrayListOf = CollectionsKt.arrayListOf(new LogItem("当天计划完成情况", (String) null, textString), new LogItem("明天计划", (String) null, TextViewKt.getTextString((TextView) editText4)));
        LinearLayout linearLayout = (LinearLayout) findView(R.id.contentLayout);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "contentLayout");
        ViewGroup group = (ViewGroup) linearLayout;
        int childCount = group.getChildCount();
        // Only direct children of contentLayout are checked, in layout order, and a row with blank
        // content is left out: three rows with one blank add two items, four in total.
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            Intrinsics.checkExpressionValueIsNotNull(child, "getChildAt(index)");
            if (child instanceof RecordItemView) {
                RecordItemView recordItemView = (RecordItemView) child;
                String title = recordItemView.getTitle();
                String description = recordItemView.getDescription();
                String content = recordItemView.getContent();
                if (!StringsKt.isBlank((CharSequence) content)) {
                    arrayListOf.add(new LogItem(title, description, content));
                }
            }
        }
        // The result arrives later through the ViewModel's result LiveData, which onCreate
        // observes.
        getViewModel().submit(arrayListOf, (List) ((GridImageLayout) findView(R.id.girdImageLayout)).getImages());
    }

    /**
     * Offers camera or album as a two-item list; the index picked decides which request code later
     * reaches onActivityResult.
     */
    private final void showImageSourceDialog(final ArrayList<String> images) {
        final MaterialDialog materialDialog = new MaterialDialog((Context) this, MaterialDialog.getDEFAULT_BEHAVIOR());
        // Ties the dialog to this activity's lifecycle so it goes away together with the activity.
        LifecycleExtKt.lifecycleOwner(materialDialog, this);
        DialogListExtKt.listItems(materialDialog, (Integer) null, (List) CollectionsKt.listOf("拍照", "从相册选择"), (int[]) null, true, (Function3) (new Function3() {
            @Override
            public Object invoke(Object dialog, Object index, Object text) {
                this.invoke((MaterialDialog) dialog, ((Number) index).intValue(), (String) text);
                return Unit.INSTANCE;
            }

            public final void invoke(MaterialDialog dialog, int index, String text) {
                Intrinsics.checkParameterIsNotNull(dialog, "dialog");
                Intrinsics.checkParameterIsNotNull(text, "text");
                switch (index) {
                    case 0:
                        // Request code 1 is the value onActivityResult checks before taking the
                        // captured image from CameraCapture.
                        LogCreatorActivity.this.getCameraCapture().requestCameraPermission(1);
                        break;
                    case 1:
                        Context context = materialDialog.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context, "context");
                        // The grid's current images go to the picker, and its resultImages extra
                        // later replaces the grid's list under request code 2.
                        LogCreatorActivity.this.startActivityForResult(ImagePickerActivity.Companion.createIntent(context, (List) images), 2);
                        break;
                    default:
                        break;
                }
            }
        }));
        materialDialog.show();
    }

    @Override
    public View findView(int id) {
        // Returns a cached view when one is stored; a lookup that found nothing stores null, which
        // the next call treats as a miss and looks up again.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Keeps a copy of the viewer's extras; with no data or no extras an empty bundle still
        // marks a return, which the callback then only clears.
        this.reenterBundle = data != null && data.getExtras() != null ? new Bundle(data.getExtras()) : new Bundle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes from the camera option: the result code goes to CameraCapture, and the URL
        // it returns is appended to the grid.
        if (requestCode == 1) {
            String imageUrl = getCameraCapture().onCaptureResult(resultCode);
            ((GridImageLayout) this.findView(R.id.girdImageLayout)).addImage(imageUrl);
        } else if (requestCode == 2 && data != null) {
            ArrayList<String> resultImages = data.getStringArrayListExtra("resultImages");
            if (resultImages != null) {
                ((GridImageLayout) this.findView(R.id.girdImageLayout)).setImages((List) resultImages, true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the first findView call, since findView caches what it
        // finds.
        this.setContentView(com.jallero.construction.assistant.R.layout.log_creator_activity);
        // Registers the remapping callback that runs when the image viewer returns to this screen.
        ActivityCompat.setExitSharedElementCallback((Activity) this, this.sharedElementCallback);
        ((TitleBar) this.findView(R.id.titleBar)).addStartIcon(com.jallero.construction.assistant.R.drawable.ic_back, (Function0) (new Function0() {
            @Override
            public Object invoke() {
                LogCreatorActivity.this.onBackPressed();
                return Unit.INSTANCE;
            }
        }));
        ((TitleBar) this.findView(R.id.titleBar)).addEndText("提交", (Function0) (new Function0() {
            @Override
            public Object invoke() {
                // Goes through the static accessor so the anonymous class can reach the private
                // submitLog.
                LogCreatorActivity.access$submitLog(LogCreatorActivity.this);
                return Unit.INSTANCE;
            }
        }));
        ((ItemView) this.findView(R.id.dateView)).setDesc((CharSequence) DateFormat.format((CharSequence) "yyyy-MM-dd", this.getViewModel().getLogDate()).toString());
        ((ItemView) this.findView(R.id.dateView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Dismisses any picker still showing so two never stack, then builds a new one on
                // each tap.
                DatePickerDialog dialog = LogCreatorActivity.this.datePickerDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }

                LogCreatorActivity.this.datePickerDialog = DatePickerDialog.Companion.newInstance((Function1) (new Function1() {
                    @Override
                    public Object invoke(Object date) {
                        this.invoke((Date) date);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Date it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // Stores the pick in the ViewModel first, since submit reads the date from
                        // there, then shows it on the row in the same format.
                        LogCreatorActivity.this.getViewModel().setLogDate(it);
                        ((ItemView) LogCreatorActivity.this.findView(R.id.dateView)).setDesc((CharSequence) DateFormat.format((CharSequence) "yyyy-MM-dd", it).toString());
                    }
                }));
                DatePickerDialog newDialog = LogCreatorActivity.this.datePickerDialog;
                if (newDialog != null) {
                    newDialog.show(LogCreatorActivity.this.getSupportFragmentManager(), "");
                }
            }
        });
        final GridImageLayout layout = (GridImageLayout) this.findView(R.id.girdImageLayout);
        layout.setOnAddImageClick((Function0) (new Function0() {
            @Override
            public Object invoke() {
                // Passes the grid's image list as it stands at tap time.
                LogCreatorActivity.this.showImageSourceDialog(layout.getImages());
                return Unit.INSTANCE;
            }
        }));
        layout.setOnImageClick((Function2) (new Function2() {
            @Override
            public Object invoke(Object view, Object string) {
                this.invoke((View) view, (String) string);
                return Unit.INSTANCE;
            }

            public final void invoke(View view, String string) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                Intrinsics.checkParameterIsNotNull(string, "string");
                // Starts the viewer with the tapped view for the shared element transition and the
                // full list with the tapped URL; the viewer's return extras then reach
                // onActivityReenter.
                ImageViewerActivity.Companion.start((Activity) LogCreatorActivity.this, view, layout.getImages(), string);
            }
        }));
        ((LiveData) this.getViewModel().getResult()).observe(this, (Observer) (new Observer() {
            @Override
            public final void onChanged(Object value) {
                // Null values are ignored, and each Result subtype maps to one state of the
                // screen.
                if (value != null) {
                    Result result = (Result) value;
                    if (result instanceof Result.Loading) {
                        BaseActivity.showProgressDialog$default((BaseActivity) LogCreatorActivity.this, (String) null, 1, (Object) null);
                    } else if (result instanceof Result.Success) {
                        LogCreatorActivity.this.dismissProgressDialog();
                        // On success the toast shows the response's errorMessage text, and
                        // RESULT_OK is set for the caller before the screen closes.
                        ToastKt.showToast$default((Context) LogCreatorActivity.this, (CharSequence) ((Response) ((Result.Success) result).getData()).getErrorMessage(), 0, 2, (Object) null);
                        LogCreatorActivity.this.setResult(Activity.RESULT_OK);
                        LogCreatorActivity.this.finish();
                    } else if (result instanceof Result.Error) {
                        LogCreatorActivity.this.dismissProgressDialog();
                        // On error the screen stays open so the user can submit again, and the
                        // fixed text is passed to showErrorToast alongside the error.
                        ToastKt.showErrorToast$default((Context) LogCreatorActivity.this, ((Result.Error) result).getError(), (CharSequence) "提交失败", 0, 4, (Object) null);
                    }
                }
            }
        }));
    }

    public static final LogCreatorViewModel access$getViewModel$p(LogCreatorActivity activity) {
        return activity.getViewModel();
    }

    /**
     * Static accessor that lets the anonymous title bar handler call the private submitLog.
     */
    public static final void access$submitLog(LogCreatorActivity activity) {
        activity.submitLog();
    }

    public static final void access$setReenterBundle$p(LogCreatorActivity activity, Bundle bundle) {
        activity.reenterBundle = bundle;
    }

    public static final void access$setDatePickerDialog$p(LogCreatorActivity activity, DatePickerDialog dialog) {
        activity.datePickerDialog = dialog;
    }

    public static final void access$showImageSourceDialog(LogCreatorActivity activity, ArrayList images) {
        activity.showImageSourceDialog(images);
    }

    public static final DatePickerDialog access$getDatePickerDialog$p(LogCreatorActivity activity) {
        return activity.datePickerDialog;
    }

    public static final CameraCapture access$getCameraCapture(LogCreatorActivity activity) {
        return activity.getCameraCapture();
    }

    public static final Bundle access$getReenterBundle$p(LogCreatorActivity activity) {
        return activity.reenterBundle;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Intent that opens this screen with no extras.
            return IntentUtils.createIntent(context, LogCreatorActivity.class, new Pair[0]);
        }
    }
}
