/*
 * Builds a form for creating a temporary task: a description typed as text or recorded as voice,
 * images from the camera or gallery, begin and end dates, one responsible user, participants and a
 * position. Picker callbacks store each choice either in activity fields (beginDate, endDate,
 * position, voiceFile) or in the view model, whose LiveData observers write it back into the
 * ItemView rows. submitTask checks the stored values in a fixed order, asks for confirmation and
 * passes them to TaskCreatorViewModel.createTempTask. The createResult LiveData then shows a
 * progress dialog and, on success, sets RESULT_OK and finishes. The recorder and player are
 * attached to listeners in onCreate and detached in onDestroy, and an exit shared-element callback
 * uses the state sent back by the image viewer to aim the return transition.
 */
package com.jallero.ui.task.temporary.creator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.google.android.material.textfield.TextInputEditText;
import com.jallero.construction.assistant.R;
import com.jallero.repository.Result;
import com.jallero.util.ContextKt;
import com.jallero.util.PermissionRequester;
import com.jallero.util.ToastKt;
import com.jallero.util.ViewKt;
import com.jallero.image_case.CameraCapture;
import com.jallero.image_case.FileHelper;
import com.jallero.image_case.media.player.PlayerApi;
import com.jallero.image_case.media.player.AudioPlayer;
import com.jallero.image_case.media.recorder.RecorderApi;
import com.jallero.image_case.media.recorder.AudioRecorder;
import com.app.new_.UserPage;
import com.jallero.ui.base.BaseActivity;
import com.jallero.ui.datepicker.DateTimePickerFragment;
import com.jallero.ui.image.ImageViewerActivity;
import com.jallero.ui.image.picker.ImagePickerActivity;
import com.jallero.ui.task.temporary.creator.picker.ExecutorPickerSheet;
import com.jallero.widget.GridImageLayout;
import com.jallero.widget.ItemView;
import com.jallero.widget.TextVoiceInputView;
import com.jallero.widget.TitleBar;
import com.jallero.widget.VoiceLineView;
import com.jallero.widget.inset.KeyboardStateListener;
import com.jallero.widget.inset.WindowInsetsRelativeLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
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

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every view lookup below goes through findView, which caches by id, so repeated findView(R.id.x)
 * calls after the first return the same View object without searching the hierarchy again.
 */
public final class TaskCreatorActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * Created on first use with this activity. requestCameraPermission(1) in showImageSourceDialog
     * and onCaptureResult in onActivityResult both go through this one instance.
     */
    private final Lazy cameraUtil$delegate = LazyKt.lazy(new Function0<CameraCapture>() {
        @Override
        public CameraCapture invoke() {
            return new CameraCapture(TaskCreatorActivity.this);
        }
    });
    /**
     * Holds only recordings of at least one second. A non-null value counts as the description in
     * submitTask and stops onRecordLongClick from preparing a new output path.
     */
    private File voiceFile;
    /**
     * Written in onActivityReenter and read by sharedElementCallback. It is set to null at the end
     * of a mapping pass, but stays set when the image or its view cannot be found, so the next
     * pass reads it again.
     */
    private Bundle reenterState;
    /**
     * Null until chosen in the begin picker. The end picker receives it as its reference date, and
     * submitTask refuses to continue while it is null.
     */
    private Date beginDate;
    /**
     * Null until chosen in the end picker. The begin picker receives it as its reference date, and
     * submitTask refuses to continue while it is null.
     */
    private Date endDate;
    /**
     * Null until the position dialog is confirmed. It prefills that dialog on the next open, and
     * submitTask stops while it is null.
     */
    private String position;
    /**
     * Gates updateVoiceInputHeight. It is false only between onPreShow and onDismiss of the
     * position dialog, so that dialog's keyboard does not resize or show the voice input panel.
     */
    private boolean keyboardHandling = true;
    /**
     * Resolved through Koin's getViewModel for this activity, with no qualifier and no parameters.
     * The first access is the getSelectedUser observer registration in onCreate.
     */
    private final Lazy viewModel$delegate = LazyKt.lazy(new Function0<ViewModel>() {
        @Override
        public ViewModel invoke() {
            return LifecycleOwnerExtKt.getViewModel(TaskCreatorActivity.this,
                    Reflection.getOrCreateKotlinClass(TaskCreatorViewModel.class), (Qualifier) null, (Function0) null);
        }
    });
    /**
     * Obtained from AudioRecorder.getInstance on first use. onCreate sets recorderListener as its
     * listener, and onDestroy sets the listener back to null.
     */
    private final Lazy recorder$delegate = LazyKt.lazy(new Function0<AudioRecorder>() {
        @Override
        public AudioRecorder invoke() {
            return AudioRecorder.getInstance();
        }
    });
    /**
     * Obtained from AudioPlayer.getInstance on first use. playerListener is added in onCreate and
     * removed in onDestroy before release is called.
     */
    private final Lazy player$delegate = LazyKt.lazy(new Function0<AudioPlayer>() {
        @Override
        public AudioPlayer invoke() {
            return AudioPlayer.getInstance();
        }
    });
    /**
     * Maps view ids to View objects for findView. It is created on the first lookup, and nothing
     * in this class clears it.
     */
    private HashMap viewCache;
    /**
     * Only onReset acts, stopping the wave animation that startPlayback began. Every other player
     * event is ignored.
     */
    private final PlayerApi.PlayerListener playerListener = new PlayerApi.PlayerListener() {
        @Override
        public void onReset() {
            ((VoiceLineView) findView(R.id.waveLineView)).stopAnimation();
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onProgress(long position) {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onPaused() {
        }

        @Override
        public void onStopped() {
        }
    };

    /**
     * Each of the four getters returns its Lazy's value, running the factory above on the first
     * call and returning the same object afterwards.
     */
    private final CameraCapture getCameraUtil() {
        Lazy delegate = this.cameraUtil$delegate;
        KProperty property = $$delegatedProperties[0];
        return (CameraCapture) delegate.getValue();
    }

    private final TaskCreatorViewModel getViewModel() {
        Lazy delegate = this.viewModel$delegate;
        KProperty property = $$delegatedProperties[1];
        return (TaskCreatorViewModel) delegate.getValue();
    }

    private final RecorderApi getRecorder() {
        Lazy delegate = this.recorder$delegate;
        KProperty property = $$delegatedProperties[2];
        return (RecorderApi) delegate.getValue();
    }

    private final PlayerApi getPlayer() {
        Lazy delegate = this.player$delegate;
        KProperty property = $$delegatedProperties[3];
        return (PlayerApi) delegate.getValue();
    }

    /**
     * Does nothing while the player is already playing, so repeated taps on the recorded clip do
     * not restart it. Otherwise it sets the file path, starts playback and the wave animation,
     * which playerListener.onReset or onDeleteClick later stops.
     */
    private final void startPlayback(String str) {
        if (!getPlayer().isPlaying()) {
            getPlayer().setDataSource(str);
            getPlayer().play();
            ((VoiceLineView) findView(R.id.waveLineView)).startAnimation();
        }
    }

    /**
     * Only sets a fresh output path from FileHelper.newAudioFile while the recorder is idle, so a
     * long press during a recording keeps the current file. It does not start recording itself.
     */
    private final void prepareRecording() {
        if (!getRecorder().isRecording()) {
            getRecorder().setOutputPath(FileHelper.INSTANCE.newAudioFile(this).getAbsolutePath());
        }
    }

    /**
     * Property references used by the getters above, indexed in the same order: 0 camera, 1 view
     * model, 2 recorder, 3 player.
     */
    static final KProperty[] $$delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaskCreatorActivity.class),
                    "cameraUtil", "getCameraUtil()Lcom/jallero/util/CameraUtil;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaskCreatorActivity.class),
                    "viewModel", "getViewModel()Lcom/jallero/ui/task/temporary/creator/TaskCreatorViewModel;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaskCreatorActivity.class),
                    "recorder", "getRecorder()Lcom/jallero/util/audio/recorder/Recorder;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaskCreatorActivity.class),
                    "player", "getPlayer()Lcom/jallero/util/audio/player/Player;"))
    };

    /**
     * The recorder's only listener, set in onCreate. Its callbacks update the voice input view,
     * the length label, the wave animation and voiceFile.
     */
    private final RecorderApi.RecorderListener recorderListener = new RecorderApi.RecorderListener() {
        @Override
        public void onStarted() {
            getRecorder().start();
        }

        @Override
        public void onProgress(final long duration, int volume) {
            // The label update is wrapped in runOnUiThread, so it works no matter which thread
            // delivers the progress.
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    TextView view = (TextView) findView(R.id.voiceLengthTv);
                    // Formats milliseconds as minutes and zero-padded seconds. For example,
                    // duration 75500 gives 75500 / 60000 = 1 and 75500 / 1000 % 60 = 15, shown as
                    // 1:15. Minutes are not padded, unlike the 00:00 reset text.
                    view.setText(String.format("%d:%02d", duration / 60000, duration / 1000 % 60));
                    TextView view1 = (TextView) findView(R.id.voiceLengthTv);
                    ViewKt.setVisible(view1);
                }
            });
        }

        @Override
        public void onFinished(long duration, File file) {
            // Recordings shorter than one second are discarded
            if (duration < 1000) {
                // In this branch voiceFile is not assigned, so the short clip is neither counted
                // as a description nor passed to createTempTask. The label and the input view go
                // back to their idle look.
                TextView view = (TextView) findView(R.id.voiceLengthTv);
                view.setText("00:00");
                ToastKt.showToast$default(TaskCreatorActivity.this, "录音时间太短", 0, 2, null);
                ((TextVoiceInputView) findView(R.id.textVoiceInputView)).showIdleState();
            } else {
                ((TextVoiceInputView) findView(R.id.textVoiceInputView)).showRecordedState();
                // The only place a recording becomes voiceFile. From here on, onRecordClick plays
                // it and submitTask sends it.
                voiceFile = file;
            }
            ((VoiceLineView) findView(R.id.waveLineView)).stopAnimation();
        }

        @Override
        public void onError(Throwable e) {
        }

        // The delete button is hidden while recording.
        @Override
        public void onStopped() {
            ((TextVoiceInputView) findView(R.id.textVoiceInputView)).setRecording(true);
            ((TextVoiceInputView) findView(R.id.textVoiceInputView)).setDeleteVisible(false);
            ((VoiceLineView) findView(R.id.waveLineView)).startAnimation();
        }
    };

    // Maps the shared element back to the image the viewer ended on
    private final SharedElementCallback sharedElementCallback = new SharedElementCallback() {
        // Does anything only when reenterState is set and the viewer ended on a different position
        // than it started on. Example: open image 0 and swipe to 2, so startingPosition is 0 and
        // currentPosition is 2. The path at index 2 then becomes the only name, mapped to that
        // thumbnail's view. When both positions are equal, the default mapping is kept.
        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            Bundle state = reenterState;
            if (state != null) {
                int startingPosition = state.getInt("startingPosition");
                int currentPosition = state.getInt("currentPosition");
                if (startingPosition != currentPosition) {
                    // getOrNull returns null when currentPosition is past the end of the grid's
                    // list. In that case the method returns with the default mapping and leaves
                    // reenterState set.
                    String image = CollectionsKt.getOrNull(
                            ((GridImageLayout) findView(R.id.girdImageLayout)).getImages(),
                            currentPosition);
                    if (image == null) {
                        return;
                    }
                    View view = ((GridImageLayout) findView(R.id.girdImageLayout))
                            .findImageView(image);
                    if (view == null) {
                        return;
                    }
                    // The image path is used both as the transition name and as the map key, so
                    // both collections are emptied first to leave only this one pair.
                    if (names != null) {
                        names.clear();
                        names.add(image);
                    }
                    if (sharedElements != null) {
                        sharedElements.clear();
                        sharedElements.put(image, view);
                    }
                }
                // Cleared so later transitions that do not come back from the viewer use the
                // default mapping.
                reenterState = null;
            }
        }
    };

    /**
     * A null from findViewById is stored too, but reading it back gives null again, so that id is
     * searched afresh on the next call. Cached views are only valid for the content view set in
     * onCreate.
     */
    @Override
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Called when the image viewer returns with a transition, before the exit callback maps shared
     * elements. The copy stored here is what onMapSharedElements reads.
     */
    @Override
    public void onActivityReenter(int i, Intent intent) {
        super.onActivityReenter(i, intent);
        // A null intent or one without extras gives an empty Bundle. Both getInt calls then
        // return 0, and no remapping happens.
        this.reenterState = intent != null && intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
    }

    /**
     * Request code 1 comes from the camera flow started with requestCameraPermission(1), and code
     * 2 comes from ImagePickerActivity. Any other code is ignored.
     */
    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // The camera result code i2 goes to onCaptureResult unchecked, and its return value is
        // added to the grid. Handling a cancelled capture is left to CameraCapture.
        if (i == 1) {
            ((GridImageLayout) findView(R.id.girdImageLayout)).addImage(getCameraUtil().onCaptureResult(i2));
        } else if (i == 2 && intent != null) {
            // If the gallery result has no resultImages extra, the grid is left as it was.
            // Otherwise the returned list replaces the grid's images.
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("resultImages");
            if (stringArrayListExtra != null) {
                ((GridImageLayout) findView(R.id.girdImageLayout)).setImages((List<String>) stringArrayListExtra, true);
            }
        }
    }

    /**
     * setContentView must run before any findView call, because the view cache would otherwise
     * store null lookups. Listeners are wired before the LiveData observers are registered.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.jallero.construction.assistant.R.layout.task_creator_activity);
        // Registered before the image viewer can be opened, so the first return transition already
        // goes through the remapping.
        ActivityCompat.setExitSharedElementCallback(this, this.sharedElementCallback);
        TitleBar titleBar = (TitleBar) findView(R.id.titleBar);
        setupTitleBar(titleBar);

        ((WindowInsetsRelativeLayout) findView(R.id.rootView)).setKeyboardStateListener(new KeyboardStateListener() {
            @Override
            public void onKeyboardStateChanged(View view, int i) {
                if (TaskCreatorActivity.this.keyboardHandling) {
                    TaskCreatorActivity.this.updateVoiceInputHeight(view, i);
                }
            }
        });
        // Wires the switch between text and voice input and the recording callbacks. See
        // setupInputListeners.
        setupInputListeners();
        // setListener replaces any earlier listener on the recorder, whereas the player uses
        // addListener and removeListener.
        getRecorder().setListener(this.recorderListener);
        getPlayer().addListener(this.playerListener);

        // Kept final so the click handlers read the grid's images at click time rather than at
        // setup time.
        final GridImageLayout layout2 = (GridImageLayout) findView(R.id.girdImageLayout);
        layout2.setOnAddImageClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The current images are passed on so the gallery option can hand them to
                // ImagePickerActivity.createIntent.
                TaskCreatorActivity.this.showImageSourceDialog(layout2.getImages());
                return Unit.INSTANCE;
            }
        });
        layout2.setOnImageClick(new Function2<View, String, Unit>() {
            @Override
            public Unit invoke(View view, String str) {
                // Passes the tapped view for the shared-element transition, the full list and the
                // tapped path. The viewer's final position comes back through onActivityReenter.
                ImageViewerActivity.Companion.start(TaskCreatorActivity.this, view, layout2.getImages(), str);
                return Unit.INSTANCE;
            }
        });
        // The begin picker receives the end date, the end picker the begin date
        ((ItemView) findView(R.id.beginDateView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The begin picker is created with first argument 0 and the current endDate, which
                // may be null. The chosen Date is shown in yyyy-MM-dd HH:mm form and stored in
                // beginDate.
                DateTimePickerFragment.Companion.newInstance(0, TaskCreatorActivity.this.endDate, new Function1<Date, Unit>() {
                    @Override
                    public Unit invoke(Date date) {
                        ((ItemView) TaskCreatorActivity.this.findView(R.id.beginDateView)).setDesc(DateFormat.format("yyyy-MM-dd HH:mm", date));
                        TaskCreatorActivity.this.beginDate = date;
                        return Unit.INSTANCE;
                    }
                }).show(TaskCreatorActivity.this.getSupportFragmentManager(), "");
            }
        });
        ((ItemView) findView(R.id.endDateView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Mirror of the begin picker, with first argument 1 and the current beginDate,
                // storing its result in endDate.
                DateTimePickerFragment.Companion.newInstance(1, TaskCreatorActivity.this.beginDate, new Function1<Date, Unit>() {
                    @Override
                    public Unit invoke(Date date) {
                        ((ItemView) TaskCreatorActivity.this.findView(R.id.endDateView)).setDesc(DateFormat.format("yyyy-MM-dd HH:mm", date));
                        TaskCreatorActivity.this.endDate = date;
                        return Unit.INSTANCE;
                    }
                }).show(TaskCreatorActivity.this.getSupportFragmentManager(), "");
            }
        });
        ((ItemView) findView(R.id.responsibleView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Single-choice sheet. The row text is not written here but by the getSelectedUser
                // observer below.
                ExecutorPickerSheet.Companion.create(new Function1<UserPage.User, Unit>() {
                    @Override
                    public Unit invoke(UserPage.User it) {
                        // A null result is ignored, so an earlier choice is kept.
                        if (it != null) {
                            TaskCreatorActivity.this.getViewModel().selectUser(it);
                        }
                        return Unit.INSTANCE;
                    }
                })
                        .show(TaskCreatorActivity.this.getSupportFragmentManager(), "");
            }
        });
        ((ItemView) findView(R.id.participantsView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The multi-choice sheet starts from the current getUsers value, which may be null
                // before any choice. A non-null result replaces the list through setUsers.
                ExecutorPickerSheet.Companion.createMulti((List) TaskCreatorActivity.this.getViewModel().getUsers().getValue(), new Function1<List<UserPage.User>, Unit>() {
                    @Override
                    public Unit invoke(List<UserPage.User> it) {
                        if (it != null) {
                            TaskCreatorActivity.this.getViewModel().setUsers(it);
                        }
                        return Unit.INSTANCE;
                    }
                })
                        .show(TaskCreatorActivity.this.getSupportFragmentManager(), "");
            }
        });
        ((ItemView) findView(R.id.positionView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Tied to the activity's lifecycle through lifecycleOwner, so it follows the
                // activity's lifecycle.
                final MaterialDialog dialog = new MaterialDialog(TaskCreatorActivity.this, MaterialDialog.getDEFAULT_BEHAVIOR());
                LifecycleExtKt.lifecycleOwner(dialog, TaskCreatorActivity.this);
                dialog.title(null, "输入位置");
                // Prefilled with the current position, with text input type, at most 20
                // characters, a callback that fires only when the positive button is pressed, and
                // empty input not allowed.
                DialogInputExtKt.input(dialog, "位置", null, TaskCreatorActivity.this.position, null, 1, 20, true, false, new Function2<MaterialDialog, CharSequence, Unit>() {
                    @Override
                    public Unit invoke(MaterialDialog inputDialog, CharSequence charSequence) {
                        // The text is stored for submitTask and also shown as the row description.
                        TaskCreatorActivity.this.position = charSequence.toString();
                        ((ItemView) TaskCreatorActivity.this.findView(R.id.positionView)).setDesc(charSequence);
                        return Unit.INSTANCE;
                    }
                });
                dialog.positiveButton(null, "确定", null);
                dialog.negativeButton(null, "取消", null);
                // Keyboard handling is paused while the dialog is up
                com.afollestad.materialdialogs.callbacks.DialogCallbackExtKt.onPreShow(dialog, new Function1<MaterialDialog, Unit>() {
                    @Override
                    public Unit invoke(MaterialDialog it) {
                        TaskCreatorActivity.this.keyboardHandling = false;
                        return Unit.INSTANCE;
                    }
                });
                com.afollestad.materialdialogs.callbacks.DialogCallbackExtKt.onDismiss(dialog, new Function1<MaterialDialog, Unit>() {
                    @Override
                    public Unit invoke(MaterialDialog it) {
                        TaskCreatorActivity.this.keyboardHandling = true;
                        return Unit.INSTANCE;
                    }
                });
                // onPreShow runs before the dialog appears, so keyboardHandling is already false
                // when the dialog's keyboard opens.
                dialog.show();
            }
        });
        ((Button) findView(R.id.confirmBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // All validation happens in submitTask. The button itself is always enabled.
                TaskCreatorActivity.this.submitTask();
            }
        });
        ((LiveData) getViewModel().getSelectedUser()).observe(this, new Observer() {
            @Override
            public final void onChanged(Object t) {
                // A null value leaves the row unchanged.
                if (t != null) {
                    ((ItemView) TaskCreatorActivity.this.findView(R.id.responsibleView)).setDesc((CharSequence) ((UserPage.User) t).getName());
                }
            }
        });
        ((LiveData) getViewModel().getUsers()).observe(this, new Observer() {
            @Override
            public final void onChanged(Object t) {
                if (t != null) {
                    // joinToString uses the separator ", " with limit -1, so every name is listed
                    // and the "..." truncation text is never added. For example, users A and B
                    // give "A, B".
                    List list = (List) t;
                    ((ItemView) TaskCreatorActivity.this.findView(R.id.participantsView)).setDesc((CharSequence) CollectionsKt.joinToString(list, ", ", "", "", -1, "...", new Function1<UserPage.User, String>() {
                        @Override
                        public String invoke(UserPage.User user) {
                            return user.getName();
                        }
                    }));
                }
            }
        });
        ((LiveData) getViewModel().getCreateResult()).observe(this, new Observer() {
            @Override
            public final void onChanged(Object t) {
                // A null value is ignored. Each Result state is handled independently of the
                // others.
                if (t != null) {
                    Result result = (Result) t;
                    // Loading shows the progress dialog. The Success and Error branches both
                    // dismiss it before their toast.
                    if (result instanceof Result.Loading) {
                        BaseActivity.showProgressDialog$default(TaskCreatorActivity.this, (String) null, 1, null);
                    } else if (result instanceof Result.Success) {
                        TaskCreatorActivity.this.dismissProgressDialog();
                        ToastKt.showToast$default(TaskCreatorActivity.this, "提交成功", 0, 2, null);
                        // RESULT_OK lets the activity that started this screen tell a created task
                        // from a plain back press.
                        TaskCreatorActivity.this.setResult(Activity.RESULT_OK);
                        TaskCreatorActivity.this.finish();
                    } else if (result instanceof Result.Error) {
                        TaskCreatorActivity.this.dismissProgressDialog();
                        // The error toast gets the Result's error and a fallback text for when the
                        // error gives no message.
                        ToastKt.showErrorToast$default(TaskCreatorActivity.this, ((Result.Error) result).getError(), "提交失败", 0, 4, null);
                    }
                }
            }
        });
    }

    /**
     * Runs after super.onDestroy. It stops any recording in progress before the recorder listener
     * is cleared, then releases the player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked first so stop is only called on a recorder that is actually recording.
        if (getRecorder().isRecording()) {
            getRecorder().stop();
        }
        getPlayer().removeListener(this.playerListener);
        getRecorder().setListener(null);
        getPlayer().release();
    }

    /**
     * Offers two items. Index 0 starts the camera flow with request code 1, and index 1 opens the
     * gallery picker with request code 2, matching the branches in onActivityResult.
     */
    private final void showImageSourceDialog(final ArrayList<String> arrayList) {
        final MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
        LifecycleExtKt.lifecycleOwner(dialog, this);
        DialogListExtKt.listItems(dialog, null, CollectionsKt.listOf(new String[]{"拍照", "从相册选择"}), null, true, (Function3) new Function3<MaterialDialog, Integer, String, Unit>() {
            @Override
            public Unit invoke(MaterialDialog listDialog, Integer index, String str) {
                switch (index.intValue()) {
                    case 0:
                        TaskCreatorActivity.this.getCameraUtil().requestCameraPermission(1);
                        break;
                    case 1:
                        // The picker intent gets the grid's current images. Its result list later
                        // replaces them in onActivityResult.
                        Intent createIntent = ImagePickerActivity.Companion.createIntent(dialog.getContext(), (List<String>) arrayList);
                        TaskCreatorActivity.this.startActivityForResult(createIntent, 2);
                        break;
                    default:
                        break;
                }
                return Unit.INSTANCE;
            }
        });
        dialog.show();
    }

    /**
     * i is the keyboard height from KeyboardStateListener. In input type 1, the one in which
     * onInputTypeChanged shows descEt, the record container height follows the keyboard height. A
     * positive height shows the panel, and a zero height hides it only in type 1, so in voice mode
     * the panel stays open after the keyboard closes.
     */
    private final void updateVoiceInputHeight(View view, int i) {
        if (((TextVoiceInputView) findView(R.id.textVoiceInputView)).getInputType() == 1) {
            ((TextVoiceInputView) findView(R.id.textVoiceInputView)).setRecordContainerHeight(i);
        }
        if (i > 0) {
            TextVoiceInputView textVoiceInputView = (TextVoiceInputView) findView(R.id.textVoiceInputView);
            ViewKt.setVisible(textVoiceInputView);
        } else if (((TextVoiceInputView) findView(R.id.textVoiceInputView)).getInputType() == 1) {
            TextVoiceInputView textVoiceInputView2 = (TextVoiceInputView) findView(R.id.textVoiceInputView);
            ViewKt.setGone(textVoiceInputView2);
        }
    }

    /**
     * Tapping inputAudioLayout switches the panel to type 2, voice input, and shows it. The
     * callback below reacts to later type changes made by the view itself.
     */
    private final void setupInputListeners() {
        ((RelativeLayout) findView(R.id.inputAudioLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ((TextVoiceInputView) TaskCreatorActivity.this.findView(R.id.textVoiceInputView)).setInputType(2);
                TextVoiceInputView textVoiceInputView = (TextVoiceInputView) TaskCreatorActivity.this.findView(R.id.textVoiceInputView);
                ViewKt.setVisible(textVoiceInputView);
            }
        });
        TextVoiceInputView textVoiceInputView = (TextVoiceInputView) findView(R.id.textVoiceInputView);
        // Runs on every layout pass. Because of that, while the panel is visible the padding is
        // reapplied and the scroll jumps back to the remark area each time.
        textVoiceInputView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // Visibility 0 is View.VISIBLE. The scroll view's bottom padding is set to
                // getInputContentLayout so the form can scroll clear of the panel, then it scrolls
                // to remarkView's top.
                if (((TextVoiceInputView) TaskCreatorActivity.this.findView(R.id.textVoiceInputView)).getVisibility() == 0) {
                    View view = (NestedScrollView) TaskCreatorActivity.this.findView(R.id.nestedScrollView);
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), ((TextVoiceInputView) TaskCreatorActivity.this.findView(R.id.textVoiceInputView)).getInputContentLayout());
                    ((NestedScrollView) TaskCreatorActivity.this.findView(R.id.nestedScrollView)).scrollTo(0, (int) ((FrameLayout) TaskCreatorActivity.this.findView(R.id.remarkView)).getY());
                    return;
                }
                // When the panel is not visible, the extra padding is removed and the keyboard is
                // hidden from descEt.
                View view2 = (NestedScrollView) TaskCreatorActivity.this.findView(R.id.nestedScrollView);
                view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), view2.getPaddingRight(), 0);
                TextInputEditText textInputEditText = (TextInputEditText) TaskCreatorActivity.this.findView(R.id.descEt);
                if (textInputEditText != null) {
                    ContextKt.hideKeyboard(textInputEditText);
                }
            }
        });
        ((TextVoiceInputView) findView(R.id.textVoiceInputView)).setCallback(new TextVoiceInputView.Callback() {
            @Override
            public void onInputTypeChanged(int type) {
                // Type 1 shows descEt, focuses it, opens the keyboard and hides inputAudioLayout.
                // Any other type does the reverse, so only one of the two entry points shows at a
                // time.
                if (type == 1) {
                    TextInputEditText descEt = (TextInputEditText) TaskCreatorActivity.this.findView(R.id.descEt);
                    if (descEt != null) {
                        ViewKt.setVisible(descEt);
                    }
                    ((TextInputEditText) TaskCreatorActivity.this.findView(R.id.descEt)).requestFocus();
                    ContextKt.showKeyboard(TaskCreatorActivity.this.findView(R.id.descEt));
                    ViewKt.setGone(TaskCreatorActivity.this.findView(R.id.inputAudioLayout));
                } else {
                    ((TextInputEditText) TaskCreatorActivity.this.findView(R.id.descEt)).clearFocus();
                    ContextKt.hideKeyboard(TaskCreatorActivity.this.findView(R.id.descEt));
                    ViewKt.setGone(TaskCreatorActivity.this.findView(R.id.descEt));
                    ViewKt.setVisible(TaskCreatorActivity.this.findView(R.id.inputAudioLayout));
                }
            }

            // Returns false only when the audio permission is missing. With a kept recording
            // (voiceFile set), no new output path is prepared and it still returns true.
            @Override
            public boolean onRecordLongClick() {
                if (TaskCreatorActivity.this.voiceFile == null) {
                    // Without the audio permission it is requested and recording does not start
                    if (ContextCompat.checkSelfPermission(TaskCreatorActivity.this, "android.permission.RECORD_AUDIO") != 0) {
                        // checkSelfPermission returns 0 for PERMISSION_GRANTED, so any other value
                        // means not granted.
                        String[] permissions = {"android.permission.RECORD_AUDIO"};
                        new PermissionRequester(TaskCreatorActivity.this).requestPermissions(kotlin.collections.ArraysKt.toList(permissions));
                        return false;
                    }
                    TaskCreatorActivity.this.prepareRecording();
                }
                return true;
            }

            @Override
            public void onRecordRelease() {
                // Stopping leads to recorderListener.onFinished, where clips under 1000 ms are
                // dropped.
                TaskCreatorActivity.this.getRecorder().stop();
            }

            @Override
            public void onRecordClick() {
                // Playback only happens once a recording of at least one second has been kept.
                File file = TaskCreatorActivity.this.voiceFile;
                if (file != null) {
                    TaskCreatorActivity.this.startPlayback(file.getAbsolutePath());
                }
            }

            @Override
            public void onDeleteClick() {
                // Clearing the file makes the next onRecordLongClick set a fresh output path.
                // Playback is stopped if running.
                TaskCreatorActivity.this.voiceFile = null;
                ((TextVoiceInputView) TaskCreatorActivity.this.findView(R.id.textVoiceInputView)).showIdleState();
                // Resets the length label to match the idle state shown by the view.
                TextView view = (TextView) TaskCreatorActivity.this.findView(R.id.voiceLengthTv);
                view.setText("00:00");
                if (TaskCreatorActivity.this.getPlayer().isPlaying()) {
                    TaskCreatorActivity.this.getPlayer().stop();
                }
                ((VoiceLineView) TaskCreatorActivity.this.findView(R.id.waveLineView)).stopAnimation();
            }
        });
    }

    /**
     * The checks run in this order: description text or voice, begin date, end date, responsible
     * user, position. Each failure shows its own toast and returns. Example: empty text with a
     * kept recording, a begin date and no end date stops at the end-date check. Participants are
     * not part of these checks.
     */
    private final void submitTask() {
        Long beginTime;
        TextInputEditText editText = (TextInputEditText) findView(R.id.descEt);
        final String desc = String.valueOf(editText.getText());
        // A kept recording alone satisfies the description rule, and so does any typed text on its
        // own.
        if (desc.length() == 0 && this.voiceFile == null) {
            ToastKt.showToast$default(this, "请输入描述", 0, 2, null);
            return;
        }
        Date date = this.beginDate;
        if (date != null) {
            beginTime = Long.valueOf(date.getTime());
        } else {
            beginTime = null;
        }
        if (beginTime == null) {
            ToastKt.showToast$default(this, "请选择开始时间", 0, 2, null);
            return;
        }
        Date date2 = this.endDate;
        Long endTime = date2 != null ? Long.valueOf(date2.getTime()) : null;
        if (endTime == null) {
            ToastKt.showToast$default(this, "请选择结束时间", 0, 2, null);
            return;
        }
        // The responsible user comes from the view model's getSelectedUser, not from a field here,
        // so a choice made in the sheet counts only after selectUser has updated it.
        UserPage.User user = (UserPage.User) getViewModel().getSelectedUser().getValue();
        Long userId = user != null ? user.getId() : null;
        if (userId == null) {
            ToastKt.showToast$default(this, "请选择负责人", 0, 2, null);
        } else if (this.position == null) {
            ToastKt.showToast$default(this, "请选择位置", 0, 2, null);
        } else {
            // Confirmation dialog tied to the activity's lifecycle. Nothing is sent until its
            // positive button is pressed.
            final MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
            LifecycleExtKt.lifecycleOwner(dialog, this);
            dialog.title(null, "创建任务");
            // Final copies let the positive-button callback use the values checked above.
            final Long begin = beginTime;
            final Long end = endTime;
            final Long responsibleId = userId;
            dialog.positiveButton(null, null, new Function1<MaterialDialog, Unit>() {
                @Override
                public Unit invoke(MaterialDialog it) {
                    // voiceFile and position are read again at click time, whereas desc, the dates
                    // and the user id are the values captured when the dialog opened.
                    TaskCreatorViewModel viewModel = TaskCreatorActivity.this.getViewModel();
                    File file = TaskCreatorActivity.this.voiceFile;
                    long beginValue = begin;
                    long endValue = end;
                    String taskPosition = TaskCreatorActivity.this.position;
                    if (taskPosition == null) {
                        Intrinsics.throwNpe();
                    }
                    // The grid's images are also read at click time, so the list sent is the one
                    // shown when the user confirms.
                    viewModel.createTempTask(desc, file, beginValue, endValue, taskPosition, responsibleId, (List) ((GridImageLayout) TaskCreatorActivity.this.findView(R.id.girdImageLayout)).getImages());
                    return Unit.INSTANCE;
                }
            });
            // The negative button only dismisses the dialog, keeping every field as it was so the
            // user can edit and submit again.
            dialog.negativeButton(null, null, new Function1<MaterialDialog, Unit>() {
                @Override
                public Unit invoke(MaterialDialog it) {
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }
            });
            dialog.show();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
