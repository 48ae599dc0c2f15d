/*
 * Draws a spinner of twelve round-capped spokes around a centre, fading from faint to opaque, and
 * turns the whole pattern in 30-degree steps. The animator built in startAnimation feeds the step
 * field through updateListener and calls invalidate, and onDraw turns step into an angle for
 * spokes. Animation begins on attach and on becoming visible. It stops on detach or any other
 * visibility, where the animator is dropped so the next start builds a new one.
 */
package com.jallero.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.jallero.construction.assistant.R
import kotlin.math.min

/**
 * 自定义加载视图
 * 绘制12根随透明度渐变、逐步旋转的放射线
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Shared by every spoke; spokes resets its stroke width and alpha on each draw, so any alpha
     * in the colour from setColor is overridden.
     */
    private val paint = Paint()
    private var step = 0 // 当前动画步进（0..11）
    private var _color = 0xFFFFFFFF.toInt()
    private var animator: ValueAnimator? = null

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.LoadingView
        ).also {
            _color = it.getInt(0, 0xFFFFFFFF.toInt())
        }.recycle()

        paint.color = _color
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND
    }

    /**
     * 绘制12根放射线（随透明度渐变）
     */
    private fun spokes(canvas: Canvas, rotate: Int) {
        // Only the smaller canvas side is used, so a 120x80 canvas gives size 80, lineWidth 6 and
        // lineHeight 13 by integer division, centred at (40, 40).
        val size = min(canvas.width, canvas.height)
        val lineWidth = size / 12
        val lineHeight = size / 6
        paint.strokeWidth = lineWidth.toFloat()
        canvas.rotate(rotate.toFloat(), (size / 2).toFloat(), (size / 2).toFloat())
        canvas.translate((size / 2).toFloat(), (size / 2).toFloat())
        for (i in 0 until 12) {
            // 每次旋转30度，线条透明度随索引渐变
            canvas.rotate(30f)
            // Alpha climbs from 21 for the first spoke to 255 for the twelfth.
            paint.alpha = ((i + 1) * 255f / 12).toInt()
            canvas.translate(
                0f,
                (-size / 2 + lineWidth / 2).toFloat()
            ) // move startY
            canvas.drawLine(
                0f,
                0f,
                0f,
                lineHeight.toFloat(),
                paint
            )
            // Undoing the outward move puts the origin back at the centre, so the next 30-degree
            // turn pivots there; without it the spokes would drift off the circle.
            canvas.translate(0f, (size / 2 - lineWidth / 2).toFloat()) // move startY to center
        }
    }

    fun startAnimation() {
        if (animator == null) {
            // The value runs 0..12 linearly over 800 ms, giving 12 equal positions 30 degrees apart
            // (12 wraps to 0) that repeat without end.
            animator = ValueAnimator.ofInt(0, 12).apply {
                addUpdateListener(updateListener)
                duration = 800
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
        } else if (animator?.isStarted == true) {
            return
        }
        animator?.start()
    }

    fun stopAnimator() {
        animator?.removeUpdateListener(updateListener)
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimator()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The saved layer is restored after drawing, which discards the rotations and translations
        // that spokes leaves on the canvas.
        val count = canvas.saveLayer(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            null,
            Canvas.ALL_SAVE_FLAG
        )
        // 每步旋转 30 度，形成按线性进度逐次递进的转动效果
        spokes(canvas, step * 30)
        canvas.restoreToCount(count)
    }

    private val updateListener = ValueAnimator.AnimatorUpdateListener { valueAnimator ->
        step = (valueAnimator.animatedValue as Int) % 12
        invalidate()
    }

    fun setColor(color: Int) {
        _color = color
        paint.color = color
        invalidate()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            VISIBLE -> startAnimation()
            else -> stopAnimator()
        }
    }
}
