/*
 * Checks which actions TempTaskDealActivity offers for a temporary task's stage and what each one
 * sends. A proxy TaskRepository records every call as name plus arguments. It answers
 * getTempTaskDetail with a small parsed detail and every other call with a success string. The
 * proxy is given to the deal view model through a test Koin graph. The open helper builds the
 * screen for task 9 at a given stage. The test clicks the bottom buttons, confirms the dialogs and
 * looks for the expected call in the recorded list.
 */
package com.jallero.ui.task.temporary.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.app.new_.TempTaskDetail;
import com.app.new_.WorkflowStage;
import com.google.gson.Gson;
import com.jallero.TestKoin;
import com.jallero.construction.assistant.R;
import com.jallero.new_.model.TaskParcelable;
import com.jallero.repository.TaskRepository;
import com.jallero.repository.AudioRepository;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The deal screen offers the actions of the task's stage; feeding back in the execute stage needs a
 * remark, sending the task out again does not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TempTaskDealActivityTest {
    private final List<String> calls = new ArrayList<>();

    @Before
    public void startKoin() {
        // Replies here are Observables, so they fit only repository methods declared to return
        // one; for any other return type the proxy throws ClassCastException.
        final TaskRepository repository = (TaskRepository) Proxy.newProxyInstance(TaskRepository.class.getClassLoader(),
                new Class<?>[]{TaskRepository.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + java.util.Arrays.toString(args));
                    if (method.getName().equals("getTempTaskDetail")) {
                        // Only the detail call gets a TempTaskDetail; its image and relative lists
                        // are given as empty rather than left unset.
                        return Observable.just(new Gson().fromJson("{\"descriptionText\":\"清理现场\",\"images\":[],\"relatives\":[]}", TempTaskDetail.class));
                    }
                    return Observable.just("提交成功");
                });
        // Downloads hand back the URL itself as the path.
        final AudioRepository downloads = url -> io.reactivex.Flowable.just(url);
        // Registered before any activity is built, so each deal screen gets its view model from
        // this factory.
        new TestKoin()
                .viewModel(TempDealViewModel.class, () -> new TempDealViewModel(repository, downloads))
                .start();
    }

    @After
    public void stopKoin() {
        TestKoin.stop();
    }

    private TempTaskDealActivity open(WorkflowStage stage) {
        // The constructor arguments are id 9, status 1, type 2, the stage code as category, and
        // record id 0.
        Intent intent = TempTaskDealActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                new TaskParcelable(9L, 1, 2, stage.getCode(), 0L));
        // setup() takes the activity through create, start, resume and visible, so its buttons are
        // laid out before they are read.
        return Robolectric.buildActivity(TempTaskDealActivity.class, intent).setup().get();
    }

    @Test
    public void eachStageOffersItsActionsAndFeedbackNeedsARemark() {
        TempTaskDealActivity activity = open(WorkflowStage.TEMP_EXECUTE);
        Button positive = activity.findViewById(R.id.positiveBtn);
        Button negative = activity.findViewById(R.id.negativeBtn);
        assertEquals("确认执行", positive.getText().toString());
        assertEquals("反馈", negative.getText().toString());

        negative.performClick();
        // Drains the main looper so the toast has been posted before it is read.
        ShadowLooper.idleMainLooper();
        // In the execute stage, feedback with an empty remark gives a toast instead of a submit.
        assertEquals("备注不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.descEt)).setText("缺材料");
        // With a remark set, the same click opens a confirm dialog, and the submit is checked
        // after its positive button.
        negative.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The expected arguments are id 9, type 2, the remark, null and an empty list.
        assertTrue(calls.contains("submitExecution[9, 2, 缺材料, null, []]"));

        // Sending a task out again needs no remark.
        TempTaskDealActivity redistribution = open(WorkflowStage.TEMP_REDISTRIBUTION);
        ((Button) redistribution.findViewById(R.id.negativeBtn)).performClick();
        // In the redistribution stage the confirm dialog opens even though the remark is empty.
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The empty remark prints as nothing between two commas.
        assertTrue(calls.contains("submitRedistribution[9, 2, , null, []]"));

        TempTaskDealActivity participant = open(WorkflowStage.TEMP_PARTICIPANT);
        // The participant stage shows one button; the negative one is GONE and takes no space.
        assertEquals("已处理", ((Button) participant.findViewById(R.id.positiveBtn)).getText().toString());
        assertEquals(View.GONE, participant.findViewById(R.id.negativeBtn).getVisibility());
    }
}
