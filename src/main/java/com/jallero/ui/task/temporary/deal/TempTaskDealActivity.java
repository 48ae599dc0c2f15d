/*
 * Shows the detail of a temporary task and lets the user process it. onCreate reads the "task"
 * extra, labels the buttons by workflow stage, observes the view model's detail, submit and audio
 * results, and asks for the detail on first creation. The user can add images (camera under
 * request code 1, picker under code 2), a text remark or a voice note, then confirm a submit that
 * sends all of it to the view model. The mutable state is audioFile, the current voice note or
 * null, and reenterBundle, which onActivityReenter sets and the shared element callback consumes.
 * The camera helper, view model, recorder and player are each created on first access.
 */
package com.jallero.ui.task.temporary.deal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.jallero.construction.assistant.R;
import com.jallero.repository.Result;
import com.jallero.util.ContextKt;
import com.jallero.util.IntentUtils;
import com.jallero.util.PermissionRequester;
import com.jallero.util.ToastKt;
import com.jallero.util.ViewKt;
import com.app.new_.StatusNames;
import com.app.new_.TempTaskDetail;
import com.app.new_.WorkflowStage;
import com.jallero.new_.model.TaskParcelable;
import com.jallero.ui.base.ActivityConfig;
import com.jallero.ui.base.BaseActivity;
import com.jallero.ui.image.ImageViewerActivity;
import com.jallero.ui.task.temporary.history.TempTaskHistoryActivity;
import com.jallero.image_case.CameraCapture;
import com.jallero.image_case.FileHelper;
import com.jallero.image_case.media.player.PlayerApi;
import com.jallero.image_case.media.recorder.RecorderApi;
import com.jallero.widget.GridImageLayout;
import com.jallero.widget.ItemView;
import com.jallero.widget.TextVoiceInputView;
import com.jallero.widget.TitleBar;
import com.jallero.widget.VoiceLineView;
import com.jallero.widget.inset.KeyboardStateListener;
import com.jallero.widget.inset.WindowInsetsRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.core.qualifier.Qualifier;

public final class TempTaskDealActivity extends BaseActivity {
   // Metadata of the lazily created properties, in the order cameraUtil, viewModel, recorder, player.
   static final KProperty[] propertyDelegates = new KProperty[]{
         (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TempTaskDealActivity.class),
               "cameraUtil", "getCameraUtil()Lcom/jallero/util/CameraUtil;")),
         (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TempTaskDealActivity.class),
               "viewModel", "getViewModel()Lcom/jallero/ui/task/temporary/deal/TempDealViewModel;")),
         (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TempTaskDealActivity.class),
               "recorder", "getRecorder()Lcom/jallero/util/audio/recorder/Recorder;")),
         (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TempTaskDealActivity.class),
               "player", "getPlayer()Lcom/jallero/util/audio/player/Player;"))};
   /**
    * Builds the intent that starts this screen. It puts the task under the "task" key, which both
    * onCreate and the history row read back.
    */
   public static final TempTaskDealActivity.Launcher Companion = new TempTaskDealActivity.Launcher(null);
   /**
    * Holds the recorded voice note. onFinished sets it only for recordings of one second or more,
    * and onDeleteClick clears it. While it is non-null, a long press starts no new recording, and
    * it meets the remark requirement in confirmSubmit.
    */
   private File audioFile;
   /**
    * Holds the extras returned by the image viewer on re-entry. It is read and then reset to null
    * in onMapSharedElements.
    */
   private Bundle reenterBundle;
   /**
    * Cache of looked-up views keyed by id. findView creates it on first use.
    */
   private HashMap _$_findViewCache;
   private final Lazy cameraUtilLazy;
   private final Lazy viewModelLazy;
   private final Lazy recorderLazy;
   private final Lazy playerLazy;
   private final PlayerApi.PlayerListener playerListener;
   private final RecorderApi.RecorderListener recorderListener;
   private final SharedElementCallback sharedElementCallback;

   public TempTaskDealActivity() {
      final class CameraUtilFactory extends Lambda implements Function0 {
         CameraUtilFactory() {
            super(0);
         }

         @Override
         public Object invoke() {
            return this.createCameraUtil();
         }

         public final CameraCapture createCameraUtil() {
            return new CameraCapture(TempTaskDealActivity.this);
         }
      }
      // The camera helper is built on first use and is bound to this activity, which receives its
      // capture result as request code 1.
      this.cameraUtilLazy = LazyKt.lazy(new CameraUtilFactory());
      Qualifier qualifier = null;
      Function0 parameters = null;
      // With a null qualifier and null parameters, Koin resolves the default TempDealViewModel
      // definition for this activity.
      this.viewModelLazy = LazyKt.lazy(new ViewModelFactory(this, qualifier, parameters));
      this.recorderLazy = LazyKt.lazy(RecorderFactory.INSTANCE);
      this.playerLazy = LazyKt.lazy(PlayerFactory.INSTANCE);
      // Any of the three voice views can be animating, because playVoice picks one by type. A
      // player reset therefore stops all three. The other callbacks do nothing.
      this.playerListener = new PlayerApi.PlayerListener() {
         @Override
         public void onReset() {
            ((VoiceLineView) TempTaskDealActivity.this.findView(R.id.taskVoiceView)).stopAnimation();
            ((VoiceLineView) TempTaskDealActivity.this.findView(R.id.feedbackVoiceView)).stopAnimation();
            ((VoiceLineView) TempTaskDealActivity.this.findView(R.id.waveLineView)).stopAnimation();
         }

         @Override
         public void onStopped() {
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
         public void onStarted() {
         }
      };
      // onStarted (the recorder is prepared) starts recording at once, so a single prepareRecording
      // call both prepares and starts.
      this.recorderListener = new RecorderApi.RecorderListener() {
         @Override
         public void onStarted() {
            TempTaskDealActivity.getRecorderOf(TempTaskDealActivity.this).start();
         }

         @Override
         public void onProgress(final long duration, int volume) {
            // The text update is posted with runOnUiThread, so the TextView is touched on the UI
            // thread whatever thread reports progress.
            TempTaskDealActivity.this.runOnUiThread(new Runnable() {
               @Override
               public final void run() {
                  TextView lengthView = (TextView) TempTaskDealActivity.this.findView(R.id.voiceLengthTv);
                  // Minutes come from whole 60000 ms units and seconds from the remainder. For
                  // example, 75500 ms gives 1 and 75 % 60 = 15, shown as "1:15".
                  lengthView.setText(String.format("%d:%02d", duration / 60000, duration / 1000 % 60));
                  TextView lengthView1 = (TextView) TempTaskDealActivity.this.findView(R.id.voiceLengthTv);
                  ViewKt.setVisible(lengthView1);
               }
            });
         }

         @Override
         public void onFinished(long duration, File file) {
            // Recordings shorter than one second are discarded.
            if(duration < 1000) {
               TextView lengthView = (TextView) TempTaskDealActivity.this.findView(R.id.voiceLengthTv);
               lengthView.setText("00:00");
               // A short recording leaves audioFile untouched. Recording only starts while it is
               // null, so it stays null and the user can record again.
               ToastKt.showToast$default(TempTaskDealActivity.this, "\u5f55\u97f3\u65f6\u95f4\u592a\u77ed", 0, 2, null);
               ((TextVoiceInputView) TempTaskDealActivity.this.findView(R.id.textVoiceInputView)).showIdleState();
            } else {
               ((TextVoiceInputView) TempTaskDealActivity.this.findView(R.id.textVoiceInputView)).showRecordedState();
               // Storing the file lets onRecordClick play it and lets confirmSubmit send its path.
               TempTaskDealActivity.setAudioFile(TempTaskDealActivity.this, file);
            }
            ((VoiceLineView) TempTaskDealActivity.this.findView(R.id.waveLineView)).stopAnimation();
         }

         @Override
         public void onError(Throwable e) {
         }

         @Override
         public void onStopped() {
            ((TextVoiceInputView) TempTaskDealActivity.this.findView(R.id.textVoiceInputView)).setRecording(true);
            ((TextVoiceInputView) TempTaskDealActivity.this.findView(R.id.textVoiceInputView)).setDeleteVisible(false);
            ((VoiceLineView) TempTaskDealActivity.this.findView(R.id.waveLineView)).startAnimation();
         }
      };
      // On return from the image viewer, this callback retargets the shared element when the
      // viewer ended on a different image from the one it opened with. The target becomes the view
      // tagged with the returned transitionName inside the scroll view, so the return transition
      // lands on the current image.
      this.sharedElementCallback = new SharedElementCallback() {
         @Override
         public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            if(TempTaskDealActivity.getReenterState(TempTaskDealActivity.this) != null) {
               Bundle state = TempTaskDealActivity.getReenterState(TempTaskDealActivity.this);
               if(state != null) {
                  int startingPosition = state.getInt("startingPosition");
                  Bundle state1 = TempTaskDealActivity.getReenterState(TempTaskDealActivity.this);
                  if(state1 != null) {
                     // Remap the shared element when the viewer returned on another image.
                     if(startingPosition != state1.getInt("currentPosition")) {
                        Bundle state2 = TempTaskDealActivity.getReenterState(TempTaskDealActivity.this);
                        if(state2 == null) {
                           // Each of these early returns keeps reenterBundle set, because the
                           // reset at the end of the block is skipped.
                           return;
                        }
                        String transitionName = state2.getString("transitionName");
                        if(transitionName == null) {
                           return;
                        }
                        View view = ((NestedScrollView) TempTaskDealActivity.this.findView(R.id.nestedScrollView))
                              .findViewWithTag(transitionName);
                        if(view == null) {
                           return;
                        }
                        if(names != null) {
                           // The old mapping is cleared before the new name is added, so only one
                           // shared element is left.
                           names.clear();
                        }
                        if(names != null) {
                           names.add(transitionName);
                        }
                        if(sharedElements != null) {
                           sharedElements.clear();
                        }
                        if(sharedElements != null) {
                           sharedElements.put(transitionName, view);
                        }
                     }
                     // Once the positions have been compared, the state is dropped so that a later
                     // transition does not reuse it.
                     TempTaskDealActivity.setReenterState(TempTaskDealActivity.this, null);
                  }
               }
            }
         }
      };
   }

   /**
    * Null values are ignored. Loading shows the progress dialog, success hides it and fills the
    * views through showTaskDetail, and an error hides it and shows an error toast with a fixed
    * fallback message.
    */
   private final void observeTaskDetail() {
      this.getViewModel().getTaskDetail().observe(this, new Observer() {
         @Override
         public final void onChanged(Object o) {
            if(o != null) {
               Result result = (Result) o;
               if(result instanceof Result.Loading) {
                  BaseActivity.showProgressDialog$default(TempTaskDealActivity.this, null, 1, null);
               } else if(result instanceof Result.Success) {
                  TempTaskDealActivity.this.dismissProgressDialog();
                  TempTaskDealActivity.showTaskDetail(TempTaskDealActivity.this,
                        (TempTaskDetail) ((Result.Success) result).getData());
               } else if(result instanceof Result.Error) {
                  TempTaskDealActivity.this.dismissProgressDialog();
                  ToastKt.showErrorToast$default(TempTaskDealActivity.this, ((Result.Error) result).getError(),
                        "\u83b7\u53d6\u4efb\u52a1\u8be6\u60c5\u5931\u8d25", 0, 4, null);
               }
            }
         }
      });
   }

   /**
    * This and the other static accessors below let the nested listener classes reach private
    * members and methods of the activity.
    */
   public static final Bundle getReenterState(TempTaskDealActivity activity) {
      return activity.reenterBundle;
   }

   private final CameraCapture getCameraUtil() {
      Lazy lazy = this.cameraUtilLazy;
      KProperty property = propertyDelegates[0];
      return (CameraCapture) lazy.getValue();
   }

   public static final File getAudioFile(TempTaskDealActivity activity) {
      return activity.audioFile;
   }

   /**
    * Input type 1 is text mode, as onInputTypeChanged shows. In that mode the record container is
    * given the keyboard's height.
    */
   private final void onKeyboardStateChanged(View view, int keyboardHeight) {
      if(((TextVoiceInputView) this.findView(R.id.textVoiceInputView)).getInputType() == 1) {
         ((TextVoiceInputView) this.findView(R.id.textVoiceInputView)).setRecordContainerHeight(keyboardHeight);
      }

      // A positive height means the keyboard is open, and the input panel is then always shown. A
      // closed keyboard hides the panel only in text mode. For example, height 0 with type 2
      // leaves the panel as it is.
      boolean open = keyboardHeight > 0;
      if(open) {
         TextVoiceInputView inputView = (TextVoiceInputView) this.findView(R.id.textVoiceInputView);
         ViewKt.setVisible(inputView);
      } else if(((TextVoiceInputView) this.findView(R.id.textVoiceInputView)).getInputType() == 1) {
         TextVoiceInputView inputView = (TextVoiceInputView) this.findView(R.id.textVoiceInputView);
         ViewKt.setGone(inputView);
      }
   }

   private final void openImageViewer(View view, ArrayList<String> images, String selectedImageUrl) {
      ImageViewerActivity.Companion.start(this, view, images, selectedImageUrl);
   }

   /**
    * The buttons reach confirmSubmit with the task captured here, using action 1 for the positive
    * button and 2 for the negative one. A successful submit sets RESULT_OK and closes the screen,
    * so the caller can react to the result.
    */
   private final void bindSubmitActions(final TaskParcelable task) {
      this.getViewModel().getSubmitResult().observe(this, new Observer() {
         @Override
         public final void onChanged(Object o) {
            if(o != null) {
               Result result = (Result) o;
               if(result instanceof Result.Loading) {
                  BaseActivity.showProgressDialog$default(TempTaskDealActivity.this, null, 1, null);
               } else if(result instanceof Result.Success) {
                  TempTaskDealActivity.this.dismissProgressDialog();
                  ToastKt.showToast$default(TempTaskDealActivity.this, "\u63d0\u4ea4\u6210\u529f", 0, 2, null);
                  TempTaskDealActivity.this.setResult(Activity.RESULT_OK);
                  TempTaskDealActivity.this.finish();
               } else if(result instanceof Result.Error) {
                  TempTaskDealActivity.this.dismissProgressDialog();
                  ToastKt.showErrorToast$default(TempTaskDealActivity.this, ((Result.Error) result).getError(),
                        "\u63d0\u4ea4\u5931\u8d25", 0, 4, null);
               }
            }
         }
      });
      ((Button) this.findView(R.id.positiveBtn)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            TempTaskDealActivity.requestSubmit(TempTaskDealActivity.this, task, 1);
         }
      });
      ((Button) this.findView(R.id.negativeBtn)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            TempTaskDealActivity.requestSubmit(TempTaskDealActivity.this, task, 2);
         }
      });
   }

   private final void confirmSubmit(final TaskParcelable task, final int action) {
      // A null task does nothing, because the stage and id needed for the submit come from it.
      if(task == null) {
         return;
      }

      EditText descView = (EditText) this.findView(R.id.descEt);
      // The remark and the images are read before the dialog opens, so SubmitAction sends those
      // values. The audio file is read only when the positive button is clicked.
      final String desc = descView.getText().toString();
      // Only the negative action in the execute and acceptance stages needs a remark. Every other
      // case goes straight to confirmation.
      boolean executeReject = task.getCategory() == WorkflowStage.TEMP_EXECUTE.getCode() && action == 2;
      boolean acceptanceReject = task.getCategory() == WorkflowStage.TEMP_ACCEPTANCE.getCode() && action == 2;
      // Rejecting needs a remark or a voice note.
      if(!executeReject && !acceptanceReject || !TextUtils.isEmpty(desc) || this.audioFile != null) {
         final ArrayList<String> images = ((GridImageLayout) this.findView(R.id.imageLayout)).getImages();
         MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
         // The dialog is tied to this activity's lifecycle.
         LifecycleExtKt.lifecycleOwner(dialog, this);
         dialog.title(null, "\u786e\u8ba4\u63d0\u4ea4?");
         final class SubmitAction extends Lambda implements Function1 {
            SubmitAction() {
               super(1);
            }

            @Override
            public Object invoke(Object dialog) {
               this.submit((MaterialDialog) dialog);
               return Unit.INSTANCE;
            }

            public final void submit(MaterialDialog it) {
               TempDealViewModel viewModel = TempTaskDealActivity.getViewModelOf(TempTaskDealActivity.this);
               int stage = task.getCategory();
               long taskId = task.getTaskId();
               int submitAction = action;
               String remark = desc;
               File file = TempTaskDealActivity.getAudioFile(TempTaskDealActivity.this);
               // The audio path is null when no voice note is recorded.
               viewModel.submitTempTask(stage, taskId, submitAction, remark, file != null ? file.getAbsolutePath() : null, images);
            }
         }
         dialog.positiveButton(null, null, new SubmitAction());
         dialog.negativeButton(null, null, new DismissDialog(dialog));
         dialog.show();
         return;
      }
      ToastKt.showToast$default(this, "\u5907\u6ce8\u4e0d\u80fd\u4e3a\u7a7a", 0, 2, null);
   }

   /**
    * Fills the read-only detail views, the history row and the task image grid. It then attaches
    * the handlers of the editable image grid, so add and tap on that grid work only after a detail
    * has loaded.
    */
   private final void bindTaskDetail(final TempTaskDetail detail) {
      if(detail.getDescriptionText() != null) {
         ItemView processView = (ItemView) this.findView(R.id.processTextView);
         ViewKt.setVisible(processView);
         ((ItemView) this.findView(R.id.processTextView)).setDesc(detail.getDescriptionText());
      } else {
         ItemView processView = (ItemView) this.findView(R.id.processTextView);
         ViewKt.setGone(processView);
      }

      if(detail.getDescriptionVoice() != null) {
         LinearLayout voiceView = (LinearLayout) this.findView(R.id.processVoiceView);
         ViewKt.setVisible(voiceView);
         ((LinearLayout) this.findView(R.id.processVoiceView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               // Type 1 tells the view model that this is the task's own voice. When the audio
               // result arrives, playVoice uses the same number to animate taskVoiceView.
               TempTaskDealActivity.getViewModelOf(TempTaskDealActivity.this).loadAudio(1, detail.getDescriptionVoice());
            }
         });
      } else {
         LinearLayout voiceView = (LinearLayout) this.findView(R.id.processVoiceView);
         ViewKt.setGone(voiceView);
      }

      ((ItemView) this.findView(R.id.locationView)).setDesc(detail.getLocation());
      ItemView timeRangeView = (ItemView) this.findView(R.id.timeRangeView);
      StringBuilder builder = new StringBuilder();
      // Month.day hour:minute. The start and end times are joined with " - " into one range.
      CharSequence pattern = "MM.dd HH:mm";
      timeRangeView.setDesc(builder.append(DateFormat.format(pattern, detail.getStartTime())).append(" - ")
            .append(DateFormat.format(pattern, detail.getEndTime())).toString());
      ((ItemView) this.findView(R.id.creatorView)).setDesc(detail.getSenderName());
      ((ItemView) this.findView(R.id.executorView)).setDesc(detail.getExecutorName());
      ((ItemView) this.findView(R.id.participantsView)).setDesc(CollectionsKt.joinToString(detail.getRelatives(),
            ", ", "", "", -1, "...", ParticipantName.INSTANCE));
      ItemView historyView = (ItemView) this.findView(R.id.historyView);
      // The history row is shown only when there is at least one history entry.
      ViewKt.setVisibleOrGone(historyView, detail.getHistoryCount() > 0);
      ((ItemView) this.findView(R.id.historyView)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // The task is read from the intent again when the row is clicked, and nothing opens if
            // it is missing.
            TaskParcelable task = (TaskParcelable) TempTaskDealActivity.this.getIntent().getParcelableExtra("task");
            if(task != null) {
               TempTaskDealActivity.this.startActivity(TempTaskHistoryActivity.Companion.createIntent$default(
                     TempTaskHistoryActivity.Companion, TempTaskDealActivity.this, task, false, 4, null));
            }
         }
      });
      LinearLayout taskImagesLayout = (LinearLayout) this.findView(R.id.taskImagesLayout);
      ViewKt.setVisibleOrGone(taskImagesLayout, !detail.getImages().isEmpty());
      GridImageLayout taskImages = (GridImageLayout) this.findView(R.id.taskImages);
      // The task's own images are shown read-only.
      taskImages.setEnabled(false);
      GridImageLayout.setImages$default((GridImageLayout) this.findView(R.id.taskImages), detail.getImages(), false, 2, null);
      final class TaskImageClick extends Lambda implements Function2 {
         TaskImageClick() {
            super(2);
         }

         @Override
         public Object invoke(Object view, Object path) {
            this.onImageClick((View) view, (String) path);
            return Unit.INSTANCE;
         }

         public final void onImageClick(View view, String s) {
            // The viewer takes an ArrayList, so the detail's images are copied into a new one.
            ImageViewerActivity.Companion.start(TempTaskDealActivity.this, view, new ArrayList<>(detail.getImages()), s);
         }
      }
      ((GridImageLayout) this.findView(R.id.taskImages)).setOnImageClick(new TaskImageClick());
      this.bindFeedback(detail);
      GridImageLayout layout = (GridImageLayout) this.findView(R.id.imageLayout);
      layout.setOnAddImageClick(new AddImageClick(layout, this));
      layout.setOnImageClick(new DealImageClick(layout, this));
   }

   public static final void setReenterState(TempTaskDealActivity activity, Bundle reenterBundle) {
      activity.reenterBundle = reenterBundle;
   }

   public static final void handleKeyboardState(TempTaskDealActivity activity, View view, int keyboardHeight) {
      activity.onKeyboardStateChanged(view, keyboardHeight);
   }

   public static final void showImageViewer(TempTaskDealActivity activity, View view, ArrayList images, String selectedImageUrl) {
      activity.openImageViewer(view, images, selectedImageUrl);
   }

   public static final void requestSubmit(TempTaskDealActivity activity, TaskParcelable task, int action) {
      activity.confirmSubmit(task, action);
   }

   public static final void showTaskDetail(TempTaskDealActivity activity, TempTaskDetail detail) {
      activity.bindTaskDetail(detail);
   }

   public static final void playVoiceOf(TempTaskDealActivity activity, Pair voice) {
      activity.playVoice(voice);
   }

   public static final void setAudioFile(TempTaskDealActivity activity, File audioFile) {
      activity.audioFile = audioFile;
   }

   public static final void openImageSourceDialog(TempTaskDealActivity activity, ArrayList images) {
      activity.showImageSourceDialog(images);
   }

   // The first value selects the voice view to animate, the second is the audio path.
   private final void playVoice(Pair<Integer, String> voice) {
      if(!this.getPlayer().isPlaying()) {
         this.getPlayer().setDataSource(voice.getSecond());
         this.getPlayer().play();
         int voiceViewId;
         switch(voice.getFirst().intValue()) {
         case 1:
            voiceViewId = R.id.taskVoiceView;
            break;
         case 2:
            voiceViewId = R.id.feedbackVoiceView;
            break;
         case 3:
            voiceViewId = R.id.waveLineView;
            break;
         default:
            return;
         }
         ((VoiceLineView) this.findView(voiceViewId)).startAnimation();
      }
   }

   /**
    * The selection is handled by ImageSourceSelection. Index 0, the first entry, uses the camera,
    * and index 1 opens the picker with the given images.
    */
   private final void showImageSourceDialog(ArrayList<String> images) {
      MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
      LifecycleExtKt.lifecycleOwner(dialog, this);
      DialogListExtKt.listItems(dialog, null,
            CollectionsKt.listOf(new String[]{"\u62cd\u7167", "\u4ece\u76f8\u518c\u9009\u62e9"}), null, true,
            new ImageSourceSelection(dialog, this, images));
      dialog.show();
   }

   private final TempDealViewModel getViewModel() {
      Lazy lazy = this.viewModelLazy;
      KProperty property = propertyDelegates[1];
      return (TempDealViewModel) lazy.getValue();
   }

   public static final RecorderApi getRecorderOf(TempTaskDealActivity activity) {
      return activity.getRecorder();
   }

   private final RecorderApi getRecorder() {
      Lazy lazy = this.recorderLazy;
      KProperty property = propertyDelegates[2];
      return (RecorderApi) lazy.getValue();
   }

   /**
    * The title is the name of the task's status. The stage sets the button labels:
    * execute, acceptance and redistribution show both buttons, participant shows only the positive
    * one, and any other stage hides both.
    */
   private final void bindTaskHeader(TaskParcelable task) {
      TitleBar titleBar = (TitleBar) this.findView(R.id.titleBar);
      this.setupTitleBar(titleBar);
      ((TitleBar) this.findView(R.id.titleBar)).setTitle((String) StatusNames.getNames().get(task.getTaskStatus()));
      int stage = task.getCategory();
      Button button;
      String text;
      if(stage == WorkflowStage.TEMP_EXECUTE.getCode()) {
         Button positiveBtn = (Button) this.findView(R.id.positiveBtn);
         positiveBtn.setText("\u786e\u8ba4\u6267\u884c");
         button = (Button) this.findView(R.id.negativeBtn);
         text = "\u53cd\u9988";
      } else if(stage == WorkflowStage.TEMP_ACCEPTANCE.getCode()) {
         Button positiveBtn = (Button) this.findView(R.id.positiveBtn);
         positiveBtn.setText("\u9a8c\u6536\u901a\u8fc7");
         button = (Button) this.findView(R.id.negativeBtn);
         text = "\u8fd4\u5de5";
      } else {
         // The check is inverted: participant and every unknown stage are handled in this branch
         // and return early, while redistribution falls through and labels both buttons.
         if(stage != WorkflowStage.TEMP_REDISTRIBUTION.getCode()) {
            if(stage == WorkflowStage.TEMP_PARTICIPANT.getCode()) {
               Button positiveBtn = (Button) this.findView(R.id.positiveBtn);
               positiveBtn.setText("\u5df2\u5904\u7406");
            } else {
               Button positiveBtn = (Button) this.findView(R.id.positiveBtn);
               ViewKt.setGone(positiveBtn);
            }
            Button negativeBtn = (Button) this.findView(R.id.negativeBtn);
            ViewKt.setGone(negativeBtn);
            return;
         }
         Button positiveBtn = (Button) this.findView(R.id.positiveBtn);
         positiveBtn.setText("\u5df2\u5904\u7406\uff0c\u9a8c\u6536");
         button = (Button) this.findView(R.id.negativeBtn);
         text = "\u91cd\u65b0\u6d3e\u53d1";
      }
      // This one call sets the negative label for execute, acceptance and redistribution, each of
      // which chose its label above.
      button.setText(text);
   }

   /**
    * Shows the previous task result, if any. With none, the whole feedback layout is hidden. With
    * a voice note, the voice layout replaces the text comment and tapping it loads audio type 2.
    * Otherwise the comment text is shown and the voice layout is hidden. The images are read-only
    * in every case and are hidden when the list is empty.
    */
   private final void bindFeedback(TempTaskDetail detail) {
      final TempTaskDetail.PreviousTaskResult feedback = detail.getPreviousTaskResult();
      ViewGroup group;
      if(feedback != null) {
         LinearLayout feedbackLayout = (LinearLayout) this.findView(R.id.feedbackLayout);
         ViewKt.setVisible(feedbackLayout);
         GridImageLayout feedImages = (GridImageLayout) this.findView(R.id.feedImageLayout);
         feedImages.setEnabled(false);
         GridImageLayout.setImages$default((GridImageLayout) this.findView(R.id.feedImageLayout), feedback.getImages(), false, 2, null);
         GridImageLayout feedImages1 = (GridImageLayout) this.findView(R.id.feedImageLayout);
         ViewKt.setVisibleOrGone(feedImages1, !feedback.getImages().isEmpty());
         GridImageLayout feedImages2 = (GridImageLayout) this.findView(R.id.feedImageLayout);
         feedImages2.setOnImageClick(new FeedbackImageClick(feedImages2, this));
         if(!TextUtils.isEmpty(feedback.getVoice())) {
            TextView feedTv = (TextView) this.findView(R.id.feedTv);
            ViewKt.setGone(feedTv);
            RelativeLayout feedVoiceLayout = (RelativeLayout) this.findView(R.id.feedVoiceLayout);
            ViewKt.setVisible(feedVoiceLayout);
            ((RelativeLayout) this.findView(R.id.feedVoiceLayout)).setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View view) {
                  TempDealViewModel viewModel = TempTaskDealActivity.getViewModelOf(TempTaskDealActivity.this);
                  String voice = feedback.getVoice();
                  viewModel.loadAudio(2, voice);
               }
            });
            // Returning here skips the final setGone, so the voice layout stays visible.
            return;
         }
         TextView feedTv = (TextView) this.findView(R.id.feedTv);
         ViewKt.setVisible(feedTv);
         TextView feedTv1 = (TextView) this.findView(R.id.feedTv);
         feedTv1.setText(feedback.getComment());
         group = (RelativeLayout) this.findView(R.id.feedVoiceLayout);
      } else {
         group = (LinearLayout) this.findView(R.id.feedbackLayout);
      }
      ViewKt.setGone(group);
   }

   public static final void prepareRecordingOf(TempTaskDealActivity activity) {
      activity.prepareRecording();
   }

   public static final PlayerApi getPlayerOf(TempTaskDealActivity activity) {
      return activity.getPlayer();
   }

   private final PlayerApi getPlayer() {
      Lazy lazy = this.playerLazy;
      KProperty property = propertyDelegates[3];
      return (PlayerApi) lazy.getValue();
   }

   public static final TempDealViewModel getViewModelOf(TempTaskDealActivity activity) {
      return activity.getViewModel();
   }

   /**
    * Wires the text and voice input panel. Tapping the audio row switches the panel to voice mode
    * (type 2) and shows it. The visibility callback adjusts the scroll padding, and the callback
    * object handles mode switches, recording, playback and deletion of the voice note.
    */
   private final void bindVoiceInput() {
      ((RelativeLayout) this.findView(R.id.inputAudioLayout)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ((TextVoiceInputView) TempTaskDealActivity.this.findView(R.id.textVoiceInputView)).setInputType(2);
            TextVoiceInputView inputView = (TextVoiceInputView) TempTaskDealActivity.this.findView(R.id.textVoiceInputView);
            ViewKt.setVisible(inputView);
         }
      });
      final class VisibilityChange extends Lambda implements Function1 {
         VisibilityChange() {
            super(1);
         }

         @Override
         public Object invoke(Object visibility) {
            this.onVisibilityChanged(((Number) visibility).intValue());
            return Unit.INSTANCE;
         }

         public final void onVisibilityChanged(final int visibility) {
            ((TextVoiceInputView) TempTaskDealActivity.this.findView(R.id.textVoiceInputView)).post(new Runnable() {
               @Override
               public final void run() {
                  // A visibility of 0 is View.VISIBLE.
                  if(visibility == 0) {
                     // Make room for the input panel and scroll the remark into view.
                     NestedScrollView scrollView = (NestedScrollView) TempTaskDealActivity.this.findView(R.id.nestedScrollView);
                     View paddedView = scrollView;
                     int bottom = ((TextVoiceInputView) TempTaskDealActivity.this.findView(R.id.textVoiceInputView))
                           .getInputContentLayout();
                     // The bottom padding equals the panel's content height, which keeps the
                     // scroll content reachable above the panel. The scroll then brings the remark
                     // field to the top.
                     paddedView.setPadding(paddedView.getPaddingLeft(), paddedView.getPaddingTop(), paddedView.getPaddingRight(),
                           bottom);
                     NestedScrollView scrollView1 = (NestedScrollView) TempTaskDealActivity.this.findView(R.id.nestedScrollView);
                     FrameLayout remarkView = (FrameLayout) TempTaskDealActivity.this.findView(R.id.remarkView);
                     scrollView1.scrollTo(0, (int) remarkView.getY());
                  } else {
                     NestedScrollView scrollView = (NestedScrollView) TempTaskDealActivity.this.findView(R.id.nestedScrollView);
                     View paddedView = scrollView;
                     // When the panel is not visible, the padding goes back to 0 and the keyboard
                     // is hidden.
                     paddedView.setPadding(paddedView.getPaddingLeft(), paddedView.getPaddingTop(), paddedView.getPaddingRight(), 0);
                     EditText descView = (EditText) TempTaskDealActivity.this.findView(R.id.descEt);
                     if(descView != null) {
                        ContextKt.hideKeyboard(descView);
                     }
                  }
               }
            });
         }
      }
      ((TextVoiceInputView) this.findView(R.id.textVoiceInputView)).setVisibilityChangeCallback(new VisibilityChange());
      ((TextVoiceInputView) this.findView(R.id.textVoiceInputView)).setCallback(new TextVoiceInputView.Callback() {
         @Override
         public void onInputTypeChanged(int type) {
            // Type 1 is text entry, so the remark field is shown and focused, and the audio row is
            // hidden. Any other type hides the field and the keyboard and shows the audio row.
            if(type == 1) {
               EditText descView = (EditText) TempTaskDealActivity.this.findView(R.id.descEt);
               if(descView != null) {
                  ViewKt.setVisible(descView);
               }
               ((EditText) TempTaskDealActivity.this.findView(R.id.descEt)).requestFocus();
               EditText descView1 = (EditText) TempTaskDealActivity.this.findView(R.id.descEt);
               ContextKt.showKeyboard(descView1);
               RelativeLayout audioLayout = (RelativeLayout) TempTaskDealActivity.this.findView(R.id.inputAudioLayout);
               ViewKt.setGone(audioLayout);
            } else {
               ((EditText) TempTaskDealActivity.this.findView(R.id.descEt)).clearFocus();
               EditText descView = (EditText) TempTaskDealActivity.this.findView(R.id.descEt);
               ContextKt.hideKeyboard(descView);
               EditText descView1 = (EditText) TempTaskDealActivity.this.findView(R.id.descEt);
               ViewKt.setGone(descView1);
               RelativeLayout audioLayout = (RelativeLayout) TempTaskDealActivity.this.findView(R.id.inputAudioLayout);
               ViewKt.setVisible(audioLayout);
            }
         }

         @Override
         public boolean onRecordLongClick() {
            // A new recording can start only when no voice note exists. With a note already
            // present, the method returns true without recording.
            if(TempTaskDealActivity.getAudioFile(TempTaskDealActivity.this) == null) {
               // A result other than 0 (PERMISSION_GRANTED) triggers a permission request and
               // returns false, so this press does not record.
               if(ContextCompat.checkSelfPermission(TempTaskDealActivity.this, "android.permission.RECORD_AUDIO") != 0) {
                  TempTaskDealActivity activity = TempTaskDealActivity.this;
                  String[] permissions = {"android.permission.RECORD_AUDIO"};
                  new PermissionRequester(activity).requestPermissions(kotlin.collections.ArraysKt.toList(permissions));
                  return false;
               }
               TempTaskDealActivity.prepareRecordingOf(TempTaskDealActivity.this);
            }
            return true;
         }

         @Override
         public void onRecordRelease() {
            // Releasing the button stops the recorder. onFinished then decides whether the
            // recording is kept.
            TempTaskDealActivity.getRecorderOf(TempTaskDealActivity.this).stop();
         }

         @Override
         public void onRecordClick() {
            File file = TempTaskDealActivity.getAudioFile(TempTaskDealActivity.this);
            if(file != null) {
               // Type 3 plays the stored note and animates waveLineView.
               TempTaskDealActivity.playVoiceOf(TempTaskDealActivity.this, new Pair<>(3, file.getAbsolutePath()));
            }
         }

         @Override
         public void onDeleteClick() {
            // Clearing the file allows a new recording and drops the note from the next submit.
            // Playback is stopped only if it is running.
            TempTaskDealActivity.setAudioFile(TempTaskDealActivity.this, null);
            ((TextVoiceInputView) TempTaskDealActivity.this.findView(R.id.textVoiceInputView)).showIdleState();
            TextView lengthView = (TextView) TempTaskDealActivity.this.findView(R.id.voiceLengthTv);
            lengthView.setText("00:00");
            if(TempTaskDealActivity.getPlayerOf(TempTaskDealActivity.this).isPlaying()) {
               TempTaskDealActivity.getPlayerOf(TempTaskDealActivity.this).stop();
            }
            ((VoiceLineView) TempTaskDealActivity.this.findView(R.id.waveLineView)).stopAnimation();
         }
      });
   }

   public static final CameraCapture getCameraUtilOf(TempTaskDealActivity activity) {
      return activity.getCameraUtil();
   }

   /**
    * Each recording gets a new audio file. The call does nothing while a recording is running. The
    * recorder listener's onStarted starts the recording.
    */
   private final void prepareRecording() {
      if(!this.getRecorder().isRecording()) {
         this.getRecorder().setOutputPath(FileHelper.INSTANCE.newAudioFile(this).getAbsolutePath());
      }
   }

   @Override
   public ActivityConfig createActivityConfig() {
      // Mask 13 (binary 1101) keeps the first, third and fourth values of the base config. Only
      // the second value is replaced, by true.
      return ActivityConfig.copy$default(super.createActivityConfig(), 0, true, false, 0, 13, null);
   }

   @Override
   public View findView(int id) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      // A null lookup result is cached as null too. The get then returns null again, so a missing
      // view is looked up on every call.
      View view = (View) this._$_findViewCache.get(id);
      if(view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }
      return view;
   }

   @Override
   public void onActivityReenter(int resultCode, Intent data) {
      super.onActivityReenter(resultCode, data);
      // The extras are copied into a new Bundle, which the shared element callback reads during
      // the return transition.
      this.reenterBundle = new Bundle(data != null ? data.getExtras() : null);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // The request codes match those used in ImageSourceSelection. Code 1 adds the captured image
      // path, and code 2 replaces the grid with the picker's full result list when data and the
      // list are present.
      if(requestCode == 1) {
         String imagePath = this.getCameraUtil().onCaptureResult(resultCode);
         ((GridImageLayout) this.findView(R.id.imageLayout)).addImage(imagePath);
      } else if(requestCode == 2 && data != null) {
         ArrayList<String> imageList = data.getStringArrayListExtra("resultImages");
         if(imageList != null) {
            ((GridImageLayout) this.findView(R.id.imageLayout)).setImages(imageList, true);
         }
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(com.jallero.construction.assistant.R.layout.temp_task_deal_activity);
      // Registering the exit callback here lets it remap shared elements whenever the image viewer
      // returns.
      ActivityCompat.setExitSharedElementCallback(this, this.sharedElementCallback);
      ((WindowInsetsRelativeLayout) this.findView(R.id.contentView)).setKeyboardStateListener(new KeyboardStateListener() {
         @Override
         public void onKeyboardStateChanged(View view, int keyboardHeight) {
            TempTaskDealActivity.handleKeyboardState(TempTaskDealActivity.this, view, keyboardHeight);
         }
      });
      TaskParcelable task = (TaskParcelable) this.getIntent().getParcelableExtra("task");
      // Without a task extra nothing is bound and no detail is loaded.
      if(task != null) {
         this.bindTaskHeader(task);
         this.observeTaskDetail();
         this.bindSubmitActions(task);
         this.bindVoiceInput();
         // The listeners are attached here and detached in onDestroy.
         this.getRecorder().setListener(this.recorderListener);
         this.getPlayer().addListener(this.playerListener);
         this.getViewModel().getAudio().observe(this, new Observer() {
            @Override
            public final void onChanged(Object o) {
               if(o != null) {
                  Result result = (Result) o;
                  if(result instanceof Result.Loading) {
                     BaseActivity.showProgressDialog$default(TempTaskDealActivity.this, null, 1, null);
                  } else if(result instanceof Result.Success) {
                     TempTaskDealActivity.this.dismissProgressDialog();
                     // The success data is a (type, path) pair, which playVoice uses to choose the
                     // view to animate.
                     TempTaskDealActivity.playVoiceOf(TempTaskDealActivity.this, (Pair) ((Result.Success) result).getData());
                  } else if(result instanceof Result.Error) {
                     TempTaskDealActivity.this.dismissProgressDialog();
                     ToastKt.showToast$default(TempTaskDealActivity.this, "\u64ad\u653e\u5931\u8d25", 0, 2, null);
                  }
               }
            }
         });
         // Loading only on a fresh start avoids a second request after recreation. LiveData then
         // delivers the latest value to the new observers.
         if(savedInstanceState == null) {
            this.getViewModel().loadTaskDetail(task.getTaskId());
         }
      }
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // A running recording is stopped first, while the recorder listener is still attached. The
      // player listener is removed before the player is released.
      if(this.getRecorder().isRecording()) {
         this.getRecorder().stop();
      }

      this.getPlayer().removeListener(this.playerListener);
      this.getRecorder().setListener(null);
      this.getPlayer().release();
   }

   public static final class Launcher {
      private Launcher() {
      }

      public Launcher(DefaultConstructorMarker marker) {
         this();
      }

      public final Intent createIntent(Context context, TaskParcelable task) {
         return IntentUtils.createIntent(context, TempTaskDealActivity.class, new Pair[]{TuplesKt.to("task", task)});
      }
   }
}
