/*
 * Shows one schedule task's details and lets the user submit an action on it with a text remark,
 * an optional voice recording, photos and, in the distribution stage, a chosen labor team.
 * onCreate reads the task from the intent and wires the views and the recorder and player
 * listeners. It then observes three ViewModel streams: the task detail fills the form, labor teams
 * open a picker dialog, and the submit result closes the screen with RESULT_OK. The task's
 * category decides which action buttons show and their labels. Both buttons send the same fields
 * to saveSchedule and differ only in the action number, 1 or 2. Views are looked up through a
 * cached findView, and voiceFile, selectedTeam and the image grid hold the state that a submit
 * reads.
 */
package com.jallero.ui.task.schedule

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.app.SharedElementCallback
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.jallero.construction.assistant.R
import com.jallero.repository.Result
import com.app.new_.LaborTeam
import com.app.new_.ScheduleTaskDetail
import com.app.new_.StatusNames
import com.app.new_.WorkflowStage
import com.jallero.new_.model.TaskParcelable
import com.jallero.util.IntentUtils
import com.jallero.util.PermissionRequester
import com.jallero.util.TextViewKt
import com.jallero.util.ContextKt
import com.jallero.util.ViewKt
import com.jallero.util.ToastKt.showErrorToast
import com.jallero.util.ToastKt.showToast
import com.jallero.image_case.CameraCapture
import com.jallero.image_case.FileHelper
import com.jallero.image_case.media.player.AudioPlayer
import com.jallero.image_case.media.player.PlayerApi
import com.jallero.image_case.media.recorder.AudioRecorder
import com.jallero.image_case.media.recorder.RecorderApi
import com.jallero.ui.base.BaseActivity
import com.jallero.ui.craft.CraftActivity
import com.jallero.ui.image.ImageViewerActivity
import com.jallero.ui.image.picker.ImagePickerActivity
import com.jallero.ui.task.temporary.history.TempTaskHistoryActivity
import com.jallero.widget.GridImageLayout
import com.jallero.widget.ItemView
import com.jallero.widget.TextVoiceInputView
import com.jallero.widget.TitleBar
import com.jallero.widget.VoiceLineView
import com.jallero.widget.inset.KeyboardStateListener
import com.jallero.widget.inset.WindowInsetsRelativeLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class ScheduleTaskDetailActivity : BaseActivity() {
    /**
     * Created on first use. It asks for camera permission with request code 1, and
     * onActivityResult turns that request's result into an image path.
     */
    private val cameraUtil by lazy { CameraCapture(this) }

    private val viewModel: ScheduleViewModel by viewModel()
    /**
     * Adapter for the responsible-people groups. bindTaskDetail attaches it to groupRecyclerView
     * and submits the groups of each new detail.
     */
    private val attachmentCache = ScheduleGroupAdapter()

    /**
     * Both come from getInstance. onDestroy stops any recording, detaches both listeners and
     * releases the player.
     */
    private val recorder: RecorderApi by lazy { AudioRecorder.getInstance() }
    private val player: PlayerApi by lazy { AudioPlayer.getInstance() }

    /**
     * Player listener, registered with player.addListener in onCreate. When playback resets it
     * stops the wave animation, and it ignores the other events.
     */
    private val recorderCallback: PlayerApi.PlayerListener = object : PlayerApi.PlayerListener {
        override fun onReset() {
            (findView(R.id.waveLineView) as VoiceLineView).stopAnimation()
        }

        override fun onError(throwable: Throwable) {
        }

        override fun onStarted() {
        }

        override fun onPaused() {
        }

        override fun onStopped() {
        }

        override fun onProgress(progress: Long) {
        }

    }

    /**
     * Recorder listener, set with recorder.setListener in onCreate. It drives the recording UI
     * from the recorder's events.
     */
    private val playerCallback: RecorderApi.RecorderListener = object : RecorderApi.RecorderListener {
        override fun onStarted() {
            recorder.start()
        }

        // Progress is in milliseconds and is shown as minutes:seconds. For example, 75000 gives
        // 75000 / 60000 = 1 and 75000 / 1000 % 60 = 15, so the label reads "1:15". runOnUiThread
        // makes the views change on the main thread whichever thread reports progress.
        override fun onProgress(progress: Long, volumeLevel: Int) {
            runOnUiThread {
                (findView(R.id.voiceLengthTv) as TextView).setText("%d:%02d".format(progress / 60000, progress / 1000 % 60))
                ViewKt.setVisible(findView(R.id.voiceLengthTv) as TextView)
            }
        }

        override fun onFinished(length: Long, file: File) {
            // Recordings under 1000 ms are discarded. The UI returns to idle and voiceFile is not
            // set.
            if (length < 1000) {
                (findView(R.id.voiceLengthTv) as TextView).setText("00:00")
                showToast(this@ScheduleTaskDetailActivity, "录音时间太短")
                (findView(R.id.textVoiceInputView) as TextVoiceInputView).showIdleState()
            } else {
                (findView(R.id.textVoiceInputView) as TextVoiceInputView).showRecordedState()
                // The recording is kept in voiceFile. onRecordClick plays it, both buttons submit
                // its path, and onDeleteClick clears it.
                voiceFile = file
            }
            (findView(R.id.waveLineView) as VoiceLineView).stopAnimation()
        }

        override fun onError(throwable: Throwable) {
        }

        override fun onStopped() {
            (findView(R.id.textVoiceInputView) as TextVoiceInputView).setRecording(true)
            (findView(R.id.textVoiceInputView) as TextVoiceInputView).setRecordTipsVisible(false)
            (findView(R.id.waveLineView) as VoiceLineView).startAnimation()
        }
    }
    private var voiceFile: File? = null

    /**
     * Lookup cache for findView, created on the first call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Team picked in showTeamDialog. Either button passes its id to saveSchedule, and the id is
     * null when no team was picked.
     */
    private var selectedTeam: LaborTeam? = null

    /**
     * Extras from the latest return to this activity. onActivityReenter sets them, and
     * sharedElementCallback reads them once and then sets this back to null.
     */
    private var reenterBundle: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.jallero.construction.assistant.R.layout.schedule_task_detail_activity)
        // Lets sharedElementCallback remap the returning shared element when the image viewer ends
        // on a different image.
        ActivityCompat.setExitSharedElementCallback(this, sharedElementCallback)
        // Without a task extra, onCreate stops here: nothing below is wired and no detail is
        // loaded.
        val task = intent.getParcelableExtra<TaskParcelable>("task") ?: return
        // These defaults match createIntent: editable is true and fromSchedule is false.
        val editable = intent.getBooleanExtra("editable", true)
        val fromSchedule = intent.getBooleanExtra("fromSchedule", false)
        val titleBar = findView(R.id.titleBar) as TitleBar
        setupTitleBar(titleBar)
        // The title is looked up in StatusNames by the task's status.
        titleBar.setTitle(StatusNames.getNames()[task.taskStatus])

        val editLayout = findView(R.id.editLayout) as LinearLayout
        // When editable is false, the whole edit area is hidden.
        ViewKt.setVisibleOrGone(editLayout, editable)

        (findView(R.id.contentView) as WindowInsetsRelativeLayout).setKeyboardStateListener(object : KeyboardStateListener() {
            override fun onKeyboardStateChanged(contentView: View, keyboardHeight: Int) {
                // Called with the keyboard height whenever the inset layout reports a keyboard
                // change. A height of 0 means the keyboard is hidden.
                adjustRecordContainer(contentView, keyboardHeight)
            }
        })
        // The voice input callbacks and both media listeners are in place before the user can
        // record or play.
        setupVoiceInput()
        recorder.setListener(playerCallback)
        player.addListener(recorderCallback)
        initPlayback()
        bindActions(task, fromSchedule)
        // The three streams share one progress dialog: Loading shows it, and Success or Error
        // dismisses it.
        viewModel.task.observe(this) { result: Result<*> ->
            when (result) {
                is Result.Loading -> showProgressDialog(null)
                is Result.Success -> {
                    dismissProgressDialog()
                    bindTaskDetail(result.data as ScheduleTaskDetail)
                }
                is Result.Error -> {
                    showErrorToast(this, result.error, "获取任务详情失败")
                    dismissProgressDialog()
                }
            }
        }
        viewModel.labors.observe(this) { result: Result<*> ->
            when (result) {
                is Result.Loading -> showProgressDialog(null)
                is Result.Success -> {
                    dismissProgressDialog()
                    // Each success opens the team picker with the loaded list.
                    showTeamDialog(result.data as List<LaborTeam>)
                }
                is Result.Error -> {
                    dismissProgressDialog()
                    showErrorToast(this, result.error, "获取班组失败")
                }
            }
        }
        viewModel.message.observe(this) { result: Result<*> ->
            when (result) {
                is Result.Loading -> showProgressDialog(null)
                is Result.Success -> {
                    dismissProgressDialog()
                    showToast(this, "提交成功")
                    // RESULT_OK tells the caller that the task was submitted, before this screen
                    // closes.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is Result.Error -> {
                    dismissProgressDialog()
                    showErrorToast(this, result.error, "提交失败")
                }
            }
        }

        // Loads when the ViewModel holds no value yet. After recreation the ViewModel keeps its
        // value and delivers it again to the new observers.
        if (savedInstanceState == null || viewModel.task.value == null) {
            // A schedule entry is loaded by its recordId and anything else by its taskId.
            // fromSchedule is passed on as well.
            viewModel.loadTask(if (fromSchedule) task.recordId else task.taskId, fromSchedule)
        }
    }

    private fun initPlayback() {
    }

    /**
     * inputType 1 is the text mode, in which descEt and the keyboard show (see
     * onInputTypeChanged). In text mode the record container takes the keyboard's height, and the
     * input view hides when the keyboard closes. In any other mode the view stays visible when the
     * keyboard closes; for example, height 0 in mode 2 leaves it shown.
     */
    private fun adjustRecordContainer(contentView: View, keyboardHeight: Int) {
        val voiceInput = findView(R.id.textVoiceInputView) as TextVoiceInputView
        if (voiceInput.inputType == 1) {
            voiceInput.setRecordContainerHeight(keyboardHeight)
        }
        if (keyboardHeight > 0) {
            ViewKt.setVisible(voiceInput)
        } else {
            if (voiceInput.inputType == 1) {
                ViewKt.setGone(voiceInput)
            }
        }
    }

    private val sharedElementCallback: SharedElementCallback = object : SharedElementCallback() {
        // Runs on return from the image viewer. If the user paged away from the opening image, the
        // shared element is swapped for the view in the scroll view tagged with the new transition
        // name, so the return animation lands on the image now shown. Missing keys read as 0, so
        // an empty bundle gives 0 == 0 and the default mapping is kept.
        override fun onMapSharedElements(names: MutableList<String?>?, sharedElements: MutableMap<String?, View?>?) {
            val reenterState = reenterBundle ?: return
            val startingPosition = reenterState.getInt("startingPosition")
            val currentPosition = reenterState.getInt("currentPosition")
            if (startingPosition != currentPosition) {
                val transitionName = reenterState.getString("transitionName") ?: return
                val scrollView = findView(R.id.nestedScrollView) as NestedScrollView
                // If no view in the scroll view carries that tag, the default mapping is kept.
                val newSharedElement = scrollView.findViewWithTag<View>(transitionName) ?: return
                names?.clear()
                names?.add(transitionName)
                sharedElements?.clear()
                sharedElements?.put(transitionName, newSharedElement)
            }
            reenterBundle = null
        }
    }

    /**
     * Only sets the output file, and only when not already recording. recorder.start() is called
     * from the recorder's onStarted once the file is prepared, and onRecordRelease stops it.
     */
    private fun startRecording() {
        if (!recorder.isRecording()) {
            val audioDir = FileHelper.INSTANCE.newAudioFile(this)
            recorder.setOutputPath(audioDir.absolutePath)
        }
    }

    /**
     * While something is playing, a tap is ignored rather than restarting playback.
     */
    private fun startPlayback(audioFilePath: String) {
        if (!player.isPlaying()) {
            player.setDataSource(audioFilePath)
            player.play()
            (findView(R.id.waveLineView) as VoiceLineView).startAnimation()
        }
    }

    /**
     * Switches between text and voice input and keeps the remark area usable above the input view.
     */
    private fun setupVoiceInput() {
        (findView(R.id.inputAudioLayout) as RelativeLayout).setOnClickListener {
            (findView(R.id.textVoiceInputView) as TextVoiceInputView).inputType = 2
            // Tapping the audio entry switches the input view to voice mode (2) and shows it.
            ViewKt.setVisible(findView(R.id.textVoiceInputView) as TextVoiceInputView)
        }
        (findView(R.id.textVoiceInputView) as TextVoiceInputView).visibilityChangeCallback = { visibility ->
            (findView(R.id.textVoiceInputView) as TextVoiceInputView).post {
                // 0 is View.VISIBLE. The body is posted to the view's queue, so it runs after the
                // current visibility change has been handled.
                if (visibility == 0) {
                    val nsv = findView(R.id.nestedScrollView) as NestedScrollView
                    val expectedPadding = (findView(R.id.textVoiceInputView) as TextVoiceInputView).getInputContentLayout()
                    // A bottom padding equal to the input content keeps the end of the scroll
                    // content from being hidden behind the input view. The scroll view then jumps
                    // to the remark's parent.
                    nsv.setPadding(nsv.paddingLeft, nsv.paddingTop, nsv.paddingRight, expectedPadding)
                    val descEtContainer = findView(R.id.remarkView) as FrameLayout
                    val descEtContainerParent = descEtContainer.parent as View
                    val targetScrollY = descEtContainerParent.y.toInt()
                    nsv.scrollTo(0, targetScrollY)
                } else {
                    val nsv = findView(R.id.nestedScrollView) as NestedScrollView
                    // When the input view is hidden, the padding goes back to 0 and the keyboard
                    // is closed.
                    nsv.setPadding(nsv.paddingLeft, nsv.paddingTop, nsv.paddingRight, 0)
                    val imm = findView(R.id.descEt) as EditText?
                    imm?.let { ContextKt.hideKeyboard(it) }
                }
            }
        }

        (findView(R.id.textVoiceInputView) as TextVoiceInputView).getViewTreeObserver().addOnGlobalLayoutListener {

        }
        (findView(R.id.textVoiceInputView) as TextVoiceInputView).callback = object : TextVoiceInputView.Callback {
            // 1 is text mode: the remark field is shown and focused with the keyboard, and the
            // audio entry is hidden. Any other value is voice mode: the field loses focus, the
            // keyboard closes, the field hides and the audio entry returns.
            override fun onInputTypeChanged(inputType: Int) {
                if (inputType == 1) {
                    (findView(R.id.descEt) as EditText?)?.let { ViewKt.setVisible(it) }
                    (findView(R.id.descEt) as EditText).requestFocus()
                    ContextKt.showKeyboard(findView(R.id.descEt) as EditText)
                    ViewKt.setGone(findView(R.id.inputAudioLayout) as RelativeLayout)
                } else {
                    (findView(R.id.descEt) as EditText).clearFocus()
                    ContextKt.hideKeyboard(findView(R.id.descEt) as EditText)
                    ViewKt.setGone(findView(R.id.descEt) as EditText)
                    ViewKt.setVisible(findView(R.id.inputAudioLayout) as RelativeLayout)
                }
            }

            // When the permission is missing, this requests it, prepares nothing and returns
            // false. The user then long-presses again after granting it.
            override fun onRecordLongClick(): Boolean {
                // Only one recording is held at a time. While voiceFile is set, a long press
                // prepares nothing new but still returns true.
                if (voiceFile == null) {
                    if (ContextCompat.checkSelfPermission(this@ScheduleTaskDetailActivity, Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        PermissionRequester(this@ScheduleTaskDetailActivity)
                            .requestPermissions(listOf(Manifest.permission.RECORD_AUDIO))
                        return false
                    }
                    startRecording()
                }
                return true
            }

            override fun onRecordRelease() {
                // Stops the recording that startRecording prepared.
                recorder.stop()
            }

            override fun onRecordClick() {
                // Plays the kept recording. Without one, a tap does nothing.
                voiceFile?.let { file ->
                    startPlayback(file.absolutePath)
                }
            }

            override fun onDeleteClick() {
                // Drops the recording and resets the input view, length label, player and
                // animation to idle, so a new long press can record.
                voiceFile = null
                (findView(R.id.textVoiceInputView) as TextVoiceInputView).showIdleState()
                (findView(R.id.voiceLengthTv) as TextView).setText("00:00")
                if (player.isPlaying()) {
                    player.stop()
                }
                (findView(R.id.waveLineView) as VoiceLineView).stopAnimation()
            }
        }
    }

    /**
     * Sets click handlers and button labels from the task itself, so they work before the detail
     * has loaded.
     */
    private fun bindActions(task: TaskParcelable, fromSchedule: Boolean) {
        (findView(R.id.craftView) as ItemView).setOnClickListener {
            // The craft screen is opened with the task's recordId.
            startActivity(CraftActivity.createIntent(this@ScheduleTaskDetailActivity, task.recordId))
        }
        val imageLayout = findView(R.id.imageLayout) as GridImageLayout
        imageLayout.setOnAddImageClick {
            // Passes the grid's current images on; the gallery picker receives them under request
            // code 2.
            showImageSourceDialog(imageLayout.getImages())
        }
        imageLayout.setOnImageClick { view, url ->
            ImageViewerActivity.start(this@ScheduleTaskDetailActivity, view, imageLayout.getImages(), url)
        }
        val laborTeamView = findView(R.id.laborTeamView) as ItemView
        // Only the SCHEDULE_DISTRIBUTION stage lets the user pick a team. The title and click
        // handler are set inside the branch, and the branch's value is the indicator: an arrow
        // there and 0 otherwise. The click loads the teams, and a successful load opens
        // showTeamDialog.
        laborTeamView.setIndicator(if (task.category == WorkflowStage.SCHEDULE_DISTRIBUTION.code) {
            laborTeamView.setTitle("选择施工班组")
            laborTeamView.setOnClickListener { viewModel.loadLabors() }
            com.jallero.construction.assistant.R.drawable.ic_arrow_right
        } else {
            laborTeamView.setTitle("施工班组")
            0
        })
        ViewKt.setVisible(findView(R.id.taskHistoryView) as ItemView)
        (findView(R.id.taskHistoryView) as ItemView).setOnClickListener {
            startActivity(TempTaskHistoryActivity.createIntent(this@ScheduleTaskDetailActivity, task, fromSchedule))
        }
        // Each category gets its own buttons and labels. Categories not listed hide both buttons,
        // so nothing can be submitted.
        when (task.category) {
            WorkflowStage.SCHEDULE_DISTRIBUTION.code, WorkflowStage.SCHEDULE_REDISTRIBUTION.code -> {
                ViewKt.setVisible(findView(R.id.positiveBtn) as Button)
                ViewKt.setGone(findView(R.id.negativeBtn) as Button)
                (findView(R.id.positiveBtn) as Button).setText("分配")
            }
            WorkflowStage.SCHEDULE_EXECUTE.code -> {
                ViewKt.setVisible(findView(R.id.positiveBtn) as Button)
                ViewKt.setVisible(findView(R.id.negativeBtn) as Button)
                (findView(R.id.positiveBtn) as Button).setText("完成")
                (findView(R.id.negativeBtn) as Button).setText("反馈")
            }
            WorkflowStage.SCHEDULE_ACCEPTANCE.code -> {
                ViewKt.setVisible(findView(R.id.positiveBtn) as Button)
                ViewKt.setVisible(findView(R.id.negativeBtn) as Button)
                (findView(R.id.positiveBtn) as Button).setText("验收通过")
                (findView(R.id.negativeBtn) as Button).setText("反馈")
            }
            WorkflowStage.SCHEDULE_INSPECTION.code -> {
                ViewKt.setVisible(findView(R.id.positiveBtn) as Button)
                ViewKt.setGone(findView(R.id.negativeBtn) as Button)
                (findView(R.id.positiveBtn) as Button).setText("返工")
            }
            WorkflowStage.SCHEDULE_SPECIAL.code -> {
                ViewKt.setVisible(findView(R.id.positiveBtn) as Button)
                ViewKt.setGone(findView(R.id.negativeBtn) as Button)
                (findView(R.id.positiveBtn) as Button).setText("结束")
            }
            WorkflowStage.SCHEDULE_NOTIFICAtION.code -> {
                ViewKt.setVisible(findView(R.id.positiveBtn) as Button)
                ViewKt.setGone(findView(R.id.negativeBtn) as Button)
                (findView(R.id.positiveBtn) as Button).setText("已处理")
            }
            WorkflowStage.SCHEDULE_CLOSURE.code -> {
                ViewKt.setVisible(findView(R.id.positiveBtn) as Button)
                ViewKt.setVisible(findView(R.id.negativeBtn) as Button)
                (findView(R.id.positiveBtn) as Button).setText("关闭")
                (findView(R.id.negativeBtn) as Button).setText("返工")
            }
            else -> {
                ViewKt.setGone(findView(R.id.positiveBtn) as Button)
                ViewKt.setGone(findView(R.id.negativeBtn) as Button)
            }
        }
        (findView(R.id.positiveBtn) as Button) .setOnClickListener {
            // Both buttons send the same fields, read at tap time: team id, category, task id,
            // remark text, voice path (null when there is no recording) and images. Here, 1 marks
            // the positive action.
            viewModel.saveSchedule(selectedTeam?.id, task.category, task.taskId, 1
                , TextViewKt.getTextString(findView(R.id.descEt) as EditText)
                , voiceFile?.absolutePath, (findView(R.id.imageLayout) as GridImageLayout).getImages())
        }
        (findView(R.id.negativeBtn) as Button) .setOnClickListener {
            // Here, 2 marks the negative action.
            viewModel.saveSchedule(selectedTeam?.id, task.category, task.taskId, 2
                , TextViewKt.getTextString(findView(R.id.descEt) as EditText), voiceFile?.absolutePath
                , (findView(R.id.imageLayout) as GridImageLayout).getImages())
        }
    }

    /**
     * Fills the read-only fields. It is called on every successful task result, including a value
     * delivered again after recreation.
     */
    private fun bindTaskDetail(detail: ScheduleTaskDetail) {
        (findView(R.id.processNameView) as ItemView).setDesc(detail.processName)
        (findView(R.id.locationView) as ItemView).setDesc(detail.location)
        (findView(R.id.timeRangeView) as ItemView).setDesc("${DateFormat.format("MM.dd HH:mm", detail.startTime)} - ${DateFormat.format("MM.dd HH:mm", detail.endTime)}")
        (findView(R.id.laborTypeView) as ItemView).setDesc(detail.laborTypeName)
        (findView(R.id.laborTeamView) as ItemView).setDesc(detail.laborTeamName)
        // The responsible people, one row per group.
        val groupRecyclerView = findView(R.id.groupRecyclerView) as RecyclerView
        // The layout manager and adapter are set again on each call, and submitList then replaces
        // the groups shown.
        groupRecyclerView.layoutManager = LinearLayoutManager(this)
        groupRecyclerView.adapter = attachmentCache
        attachmentCache.submitList(detail.zrrGroups)
        // The craft row shows only when the detail has craft data.
        ViewKt.setVisibleOrGone(findView(R.id.craftView) as ItemView, detail.hasCraft)
    }

    private fun showImageSourceDialog(images: ArrayList<String>) {
        // lifecycleOwner ties the dialog to this activity, so the dialog is dismissed when the
        // activity is destroyed.
        MaterialDialog(this).show {
            val takePhoto = "拍照"
            val fromGallery = "从相册选择"
            lifecycleOwner(this@ScheduleTaskDetailActivity)
            listItems(items = listOf(takePhoto, fromGallery)) { _, index, _ ->
                when (index) {
                    // request codes: 1 = camera capture, 2 = gallery selection
                    0 -> cameraUtil.requestCameraPermission(1)
                    1 -> startActivityForResult(
                        ImagePickerActivity.Companion.createIntent(context, images),
                        2
                    )
                }
            }
        }
    }

    /**
     * Lists the teams by name. The tapped index picks from the same list, so the order matches. An
     * empty list gives a dialog with no items.
     */
    private fun showTeamDialog(teams: List<LaborTeam>) {
        MaterialDialog(this).show {
            title(text = "选择班组")
            lifecycleOwner(this@ScheduleTaskDetailActivity)
            listItems(items = teams.map { it.name}) { _, index, _ ->
                selectedTeam = teams[index]
                (findView(R.id.laborTeamView) as ItemView).setDesc(selectedTeam?.name)
            }
        }
    }

    /**
     * Views are found once and cached by id. Kotlin's getOrPut treats a stored null as absent, so
     * an id that was not found is searched again on each call.
     */
    override fun findView(id: Int): View? {
        var cache = viewCache
        if (cache == null) {
            cache = HashMap()
            viewCache = cache
        }
        return cache.getOrPut(id) { findViewById(id) }
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        // The extras are copied into a new Bundle. With no data, an empty Bundle is stored, and
        // sharedElementCallback reads it as no page change.
        reenterBundle = data?.extras?.let { Bundle(it) } ?: Bundle()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                // Request 1: the capture result is turned into a path and added to the grid.
                val path = cameraUtil.onCaptureResult(resultCode)
                (findView(R.id.imageLayout) as GridImageLayout).addImage(path)
            }
            2 -> {
                // Request 2 needs both the data and its resultImages list. If either is missing,
                // the grid is left as it was.
                data ?: return
                val images = data.getStringArrayListExtra("resultImages")
                images ?: return
                (findView(R.id.imageLayout) as GridImageLayout).setImages(images, true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // An active recording is stopped before the listeners are removed.
        if (recorder.isRecording())
            recorder.stop()

        player.removeListener(recorderCallback)
        recorder.setListener(null)
        player.release()
    }

    companion object {
        @JvmOverloads
        fun createIntent(context: Context, task: TaskParcelable, editable: Boolean = true, fromSchedule: Boolean = false): Intent {
            // The extra keys must match the ones that onCreate reads.
            return IntentUtils.createIntent(context, ScheduleTaskDetailActivity::class.java,
                "task" to task,
                "editable" to editable,
                "fromSchedule" to fromSchedule)
        }
    }
}
