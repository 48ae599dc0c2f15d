/*
 * Builds a single horizontal row from four child views (a leading icon, a title, a flexible
 * description and a trailing indicator), configured from XML attributes when the view is created.
 * The init block adds the children in display order, reads every styled attribute into locals with
 * defaults from dimension and colour resources, recycles the array, then runs the apply steps.
 * Those steps must run icon first, because the title's start margin depends on whether the icon
 * ended up visible. After construction, callers change content through the public setters; sizes,
 * colours and margins stay as set during init.
 */
package com.jallero.widget

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.jallero.construction.assistant.R
import com.jallero.util.ViewKt

class ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {

    private val icon = ImageView(context)
    private val title = TextView(context)
    private val desc = TextView(context)
    private val indicator = ImageView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        // The add order fixes the left-to-right order in the horizontal layout: icon, title,
        // description, indicator.
        addView(icon)
        addView(title)
        addView(desc)
        addView(indicator)
        // Attribute indices below refer to positions in the ItemView styleable
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ItemView)
        // Dimensions are read as pixel offsets, so dp and sp values come back already converted to
        // pixels.
        val iconSize = typedArray.getDimensionPixelOffset(
            6,
            resources.getDimensionPixelOffset(R.dimen.icon_24dp)
        )
        val iconSrc = typedArray.getResourceId(
            7,
            Resources.ID_NULL
        )
        val titleSize = typedArray.getDimensionPixelOffset(
            12,
            resources.getDimensionPixelOffset(R.dimen.text_16sp)
        )
        val titleColor = typedArray.getColor(
            10,
            ContextCompat.getColor(context, R.color.colorTextSecondary)
        )
        val titleText = typedArray.getString(
            13
        )
        val titleSingleLine = typedArray.getBoolean(
            11,
            false
        )
        val descSize = typedArray.getDimensionPixelOffset(
            4,
            resources.getDimensionPixelOffset(R.dimen.text_16sp)
        )
        val descColor = typedArray.getColor(
            0,
            ContextCompat.getColor(context, R.color.colorTextTertiary)
        )
        val descText = typedArray.getString(
            5
        )
        val descHint = typedArray.getString(
            2
        )
        val descHintColor = typedArray.getColor(
            1,
            ContextCompat.getColor(context, R.color.colorTextTertiary)
        )
        val descSingleLine = typedArray.getBoolean(
            3,
            false
        )
        val indicatorSize = typedArray.getDimensionPixelOffset(
            8,
            resources.getDimensionPixelOffset(R.dimen.icon_20dp)
        )
        val indicatorSrc = typedArray.getResourceId(
            9,
            Resources.ID_NULL
        )
        // Recycling is safe here because every attribute has already been copied into a local, and
        // the apply calls below use only those locals.
        typedArray.recycle()
        // Order matters: applyIcon sets the icon's visibility, and applyTitle reads it to choose
        // the title margin.
        applyIcon(iconSize, iconSrc)
        applyTitle(titleSize, titleColor, titleText, titleSingleLine)
        applyDesc(descSize, descColor, descText, descHint, descHintColor, descSingleLine)
        applyIndicator(indicatorSize, indicatorSrc)
    }

    private fun applyIcon(height: Int, resId: Int) {
        // The params are non-null because addView in init gave the icon default layout params;
        // width and height are both set so the icon is square.
        val params = icon.layoutParams as ViewGroup.LayoutParams
        params.height = height
        params.width = height
        icon.layoutParams = params
        icon.setImageResource(resId)
        ViewKt.setVisibleOrGone(icon, resId != Resources.ID_NULL)
    }

    private fun applyTitle(textSize: Int, textColor: Int, text: String?, singleLine: Boolean) {
        title.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            .apply {
                // The margin is decided once, so a title after a hidden icon starts flush with the
                // row's edge.
                if (icon.isVisible) {
                    marginStart = resources.getDimensionPixelOffset(R.dimen.spacing_8dp)
                }
            }
        if (singleLine) {
            title.maxLines = 1
            title.ellipsize = TextUtils.TruncateAt.MIDDLE
        }
        // The size is already in pixels, so PX avoids a second scaling; 16sp at a scaled density
        // of 2 arrives as 32 and is set as 32px.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        title.setTextColor(textColor)
        setTitle(text)
    }

    private fun applyDesc(
        textSize: Int,
        textColor: Int,
        text: String?,
        hint: String?,
        hintColor: Int,
        singleLine: Boolean
    ) {
        // Zero width with weight 1 lets the description take all width left over by the others,
        // and END gravity pushes its text toward the indicator.
        desc.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            marginStart = resources.getDimensionPixelOffset(R.dimen.spacing_16dp)
            weight = 1f
        }
        if (singleLine) {
            desc.maxLines = 1
            desc.ellipsize = TextUtils.TruncateAt.MIDDLE
        }
        desc.gravity = Gravity.END
        desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        desc.setTextColor(textColor)
        // The hint and its colour show only while the description text is empty.
        desc.hint = hint
        desc.setHintTextColor(hintColor)
        setDesc(text)
    }

    private fun applyIndicator(height: Int, resId: Int) {
        val params = indicator.layoutParams as ViewGroup.LayoutParams
        params.height = height
        params.width = height
        indicator.layoutParams = params
        if (resId == Resources.ID_NULL) {
            ViewKt.setGone(indicator)
        } else {
            ViewKt.setVisible(indicator)
            indicator.setImageResource(resId)
        }
    }

    /**
     * Returns only the entered text, never the hint, so an empty description yields "".
     */
    fun getDesc(): String = desc.text.toString()

    fun setDesc(text: CharSequence?) {
        desc.text = text
    }

    /**
     * Passing Resources.ID_NULL hides the indicator; any other id shows it.
     */
    fun setIndicator(resId:Int) {
        indicator.setImageResource(resId)
        ViewKt.setVisibleOrGone(indicator, resId != Resources.ID_NULL)
    }

    fun setTitle(text: String?) {
        title.text = text
        // A null or whitespace-only title such as "  " hides the view entirely rather than leaving
        // an empty gap.
        ViewKt.setVisibleOrGone(title, text != null && text.isNotBlank())
    }

}
