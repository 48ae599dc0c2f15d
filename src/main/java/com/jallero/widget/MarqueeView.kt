/*
 * Rotates a list of text notices inside a ViewFlipper, reusing a small set of TextViews.
 * showNotices copies the list, then in a posted run clears the children and shows the first
 * notice; if there are at least two, it loads the in/out animations and starts flipping. Each time
 * the in-animation ends, animationListener advances position with wrap-around and prepares the
 * view for the following notice. Styling, timing and the animation pair come from XML attributes
 * read once at construction.
 */
package com.jallero.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewFlipper
import com.jallero.construction.assistant.R

/**
 * 自定义 跑马灯（公告/消息轮播）
 * 支持入场/出场动画与点击回调
 */
class MarqueeView(
    context: Context,
    attrs: AttributeSet?
) : ViewFlipper(context, attrs) {
    /**
     * Set while an in-animation runs; a new start seen while it is still set is cancelled.
     */
    private var animating = false
    // 当前显示的通知下标
    private var position = 0
    private var flipInterval = 3000
    /**
     * Applied to loaded animations only when customDuration is true; otherwise the animation
     * resources keep their own durations.
     */
    private var animDuration = 1000
    private var customDuration = false
    /**
     * Held in pixels and passed with COMPLEX_UNIT_PX, so the default 14 means 14 raw pixels rather
     * than 14sp.
     */
    private var textSize = 14
    private var textColor = Color.WHITE
    private var gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
    private var singleLine = false
    private var hasAnimation = false
    private var animationType = 0
    private var inAnimRes = R.anim.marquee_anim_bottom_in
    private var outAnimRes = R.anim.marquee_anim_top_out
    private val notices = ArrayList<CharSequence>()
    private var itemClickListener: OnItemClickListener? = null

    /**
     * 设置通知列表，并启动自动轮播
     */
    @JvmOverloads
    fun showNotices(
        notices: List<CharSequence>,
        inAnim: Int = inAnimRes,
        outAnim: Int = outAnimRes
    ) {
        // An empty list returns before anything changes, so whatever was showing stays.
        if (notices.isEmpty()) {
            return
        }
        setNotices(notices)
        // The rebuild runs later through post, after this call has returned.
        post {
            removeAllViews()
            clearAnimation()
            position = 0
            // 首条文本
            addView(createTextView(this.notices[position], position))
            // 如果有多条消息，则开启滚动动画
            if (this.notices.size > 1) {
                setAnimations(inAnim, outAnim)
                startFlipping()
            }
            // inAnimation stays null when nothing has set animations, such as a first call with a
            // single notice.
            inAnimation?.setAnimationListener(animationListener)
        }
    }

    /**
     * 读取自定义属性
     */
    private fun readAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.MarqueeView,
            defStyleAttr,
            0
        )
        flipInterval =
            ta.getInteger(
                6,
                flipInterval
            )
        // The presence of index 3, not its value, decides whether durations are overridden.
        customDuration =
            ta.hasValue(3)
        animDuration =
            ta.getInteger(
                3,
                animDuration
            )
        singleLine =
            ta.getBoolean(
                2,
                false
            )
        if (ta.hasValue(0)) {
            textSize =
                ta.getDimensionPixelOffset(
                    0,
                    textSize
                )
        }
        textColor =
            ta.getColor(
                1,
                textColor
            )
        // Values outside 0..2 leave the default left, vertically centred alignment.
        gravity =
            when (ta.getInt(5, 0)) {
                0 -> Gravity.LEFT or Gravity.CENTER_VERTICAL
                1 -> Gravity.CENTER
                2 -> Gravity.RIGHT or Gravity.CENTER_VERTICAL
                else -> gravity
            }
        hasAnimation =
            ta.hasValue(4)
        animationType =
            ta.getInt(
                4,
                animationType
            )

        when (animationType) {
            0 -> {
                inAnimRes = R.anim.marquee_anim_bottom_in
                outAnimRes = R.anim.marquee_anim_top_out
            }
            1 -> {
                inAnimRes = R.anim.marquee_anim_top_in
                outAnimRes = R.anim.marquee_anim_bottom_out
            }
            2 -> {
                inAnimRes = R.anim.marquee_anim_right_in
                outAnimRes = R.anim.marquee_anim_left_out
            }
            3 -> {
                inAnimRes = R.anim.marquee_anim_left_in
                outAnimRes = R.anim.marquee_anim_right_out
            }
            else -> {
                inAnimRes = R.anim.marquee_anim_bottom_in
                outAnimRes = R.anim.marquee_anim_top_out
            }
        }
        ta.recycle()
        setFlipInterval(flipInterval)
    }

    private fun setNotices(list: List<CharSequence>) {
        notices.run {
            clear()
            addAll(list)
        }
    }

    private fun setAnimations(inAnim: Int, outAnim: Int) {
        val anim = AnimationUtils.loadAnimation(context, inAnim)
        if (customDuration) {
            anim.duration = animDuration.toLong()
        }
        inAnimation = anim

        val anim1 = AnimationUtils.loadAnimation(context, outAnim)
        if (customDuration) {
            anim1.duration = animDuration.toLong()
        }
        outAnimation = anim1
    }

    private fun createTextView(text: CharSequence, index: Int): TextView {
        // Reuses the child after the displayed one, up to three children. With two children and
        // child 1 showing, it looks at index 2, finds nothing and builds a new view; later, with
        // child 2 showing, it reuses child 0. Styling and ellipsizing are applied only on
        // creation, so reused views keep what they were given then.
        val nextIndex = (displayedChild + 1) % 3
        val child = getChildAt(nextIndex)
        val t =
            if (child != null && child is TextView) child else TextView(context).apply {
                gravity = this@MarqueeView.gravity
                setTextColor(this@MarqueeView.textColor)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this@MarqueeView.textSize.toFloat()
                )
                setSingleLine(this@MarqueeView.singleLine)
                if (notices.size == 1) {
                    ellipsize = TextUtils.TruncateAt.MARQUEE
                    isSelected = true
                } else {
                    ellipsize = TextUtils.TruncateAt.END
                }
            }
        // The click listener and text are set on every call, so a reused view reports its new
        // index.
        t.setOnClickListener {
            itemClickListener?.onItemClick(index, it as TextView)
        }
        t.text = text
        return t
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    private val animationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            if (animating) {
                animation.cancel()
            }
            animating = true
        }

        override fun onAnimationEnd(animation: Animation) {
            // With three notices, position 2 becomes 3 and wraps to 0.
            position++
            if (position >= notices.size) {
                position = 0
            }
            val itemView = createTextView(notices[position], position)
            // A reused view is already a child, and adding it again would throw.
            if (itemView.parent == null) {
                this@MarqueeView.addView(itemView)
            }
            animating = false
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    /**
     * Declared after the fields so their initializers run first; readAttributes then overwrites
     * the defaults.
     */
    init {
        readAttributes(context, attrs, 0)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: TextView)
    }
}
