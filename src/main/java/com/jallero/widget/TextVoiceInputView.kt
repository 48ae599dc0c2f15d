/*
 * Inflates a text-or-voice input panel and forwards its touches, clicks and tab changes to a
 * Callback. Selecting a tab writes inputType, whose setter shows or hides the record container,
 * and then reports the new type. The public helpers toggle the press overlay, delete button, tips
 * and record icon, and showRecordedState and showIdleState set all four together. setVisibility is
 * overridden so visibilityChangeCallback hears every change made through it.
 */
package com.jallero.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.jallero.construction.assistant.R
import com.jallero.util.ViewKt
import com.jallero.widget.rc.RCRelativeLayout

/**
 * 文本/语音输入视图
 * 提供文本与语音录制两种输入形态
 */
class TextVoiceInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_VOICE = 2
    }

    /**
     * When null, every event is ignored and the long-click handler returns false.
     */
    var callback: Callback? = null
    var visibilityChangeCallback: ((Int) -> Unit)? = null

    // 当前输入类型（1=文本，2=语音）
    var inputType: Int = TYPE_TEXT
        set(value) {
            // The setter runs on every assignment, even of the same value; the property
            // initializer does not run it, which is why init ends with updateLayoutForInputType.
            field = value
            updateLayoutForInputType()
        }

    init {
        // Inflating with this as root attaches the layout's views here, and must come before any
        // findViewById below.
        View.inflate(context, R.layout.text_voice_input_view, this)

        // 触摸输入区域外时隐藏本视图，不消费事件
        findViewById<View>(R.id.inputOutsideView)
            .setOnTouchListener { _, _ ->
                ViewKt.setGone(this@TextVoiceInputView)
                // Returning false leaves the touch unconsumed, so the view's own touch handling
                // still runs.
                false
            }

        findViewById<FrameLayout>(R.id.recordLayout).run {
            setOnLongClickListener {
                // Returning true consumes the long press so no click follows on release; false,
                // including when callback is null, lets onRecordClick fire too.
                return@setOnLongClickListener callback?.onRecordLongClick()
                    ?: false
            }
            setOnClickListener { callback?.onRecordClick() }
            setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    callback?.onRecordRelease()
                }
                // Release is reported before onTouchEvent handles ACTION_UP, so onRecordRelease
                // precedes any click; forwarding keeps click and long-click detection working.
                v.onTouchEvent(event)
            }
        }
        // 删除按钮
        findViewById<RCRelativeLayout>(R.id.deleteLayout)
            .setOnClickListener { callback?.onDeleteClick() }
        // 切换 文本/语音 输入
        findViewById<TabLayout>(R.id.tabLayout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Position 0 selects text; any other position, or a null tab, selects voice.
                    val type =
                        if (tab?.position == 0) {
                            inputType = TYPE_TEXT
                            TYPE_TEXT
                        } else {
                            inputType = TYPE_VOICE
                            TYPE_VOICE
                        }
                    callback?.onInputTypeChanged(type)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

        updateLayoutForInputType()
    }

    /**
     * 根据输入类型更新布局
     */
    private fun updateLayoutForInputType() {
        // Text mode makes the record area invisible rather than gone, so it keeps its space in the
        // layout.
        if (TYPE_TEXT == inputType) {
            findViewById<RelativeLayout>(R.id.recordContainerLayout)
                .let { ViewKt.setInvisible(it) }
        } else {
            findViewById<RelativeLayout>(R.id.recordContainerLayout)
                .let { ViewKt.setVisible(it) }
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        visibilityChangeCallback?.invoke(visibility)
    }

    /**
     * 设置录音按钮的按下效果
     */
    fun setRecording(pressed: Boolean) {
        findViewById<FrameLayout>(R.id.recordPressLayout)
            .let { ViewKt.setVisibleOrGone(it, pressed) }
    }

    /**
     * 是否展示删除按钮
     */
    fun setDeleteVisible(visible: Boolean) {
        findViewById<RCRelativeLayout>(R.id.deleteLayout)
            .let { ViewKt.setVisibleOrGone(it, visible) }
    }

    /**
     * 获取输入内容区域高度
     */
    fun getInputContentLayout(): Int =
        findViewById<LinearLayout>(R.id.inputContentLayout).height

    /**
     * 切换为“已录音”状态（显示删除按钮与播放图标）
     */
    fun showRecordedState() {
        setRecordTipsVisible(false)
        setDeleteVisible(true)
        setRecording(false)
        setRecordImageResource(R.drawable.ic_play)
    }

    /**
     * 切换为“空闲”状态
     */
    fun showIdleState() {
        setRecordTipsVisible(true)
        setDeleteVisible(false)
        setRecording(false)
        setRecordImageResource(R.drawable.ic_voice_white)
    }

    /**
     * 语音提示文字可见性
     */
    fun setRecordTipsVisible(visible: Boolean) {
        findViewById<TextView>(R.id.recordTips)
            .let { ViewKt.setVisibleOrGone(it, visible) }
    }

    /**
     * 设置录音区域高度
     */
    fun setRecordContainerHeight(height: Int) {
        // Here LayoutParams means LinearLayout.LayoutParams, so this cast requires the parent of
        // recordContainerLayout to be a LinearLayout; assigning the params back at the end
        // requests a new layout.
        val lp =
            findViewById<RelativeLayout>(R.id.recordContainerLayout)
                .layoutParams as LayoutParams
        lp.height = height
        findViewById<RelativeLayout>(R.id.recordContainerLayout)
            .layoutParams = lp
    }

    /**
     * 设置录音按钮图标
     */
    fun setRecordImageResource(resId: Int) {
        findViewById<ImageView>(R.id.recordIv).setImageResource(resId)
    }

    /**
     * 回调
     */
    interface Callback {
        fun onRecordLongClick(): Boolean

        fun onRecordClick()

        fun onRecordRelease()

        fun onDeleteClick()

        fun onInputTypeChanged(type: Int)
    }
}
