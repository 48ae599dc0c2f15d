/*
 * Builds a fixed-height title bar in code: a start row of buttons, a centred title and subtitle
 * column, an end row and a one-pixel bottom divider, all stacked in this FrameLayout. The
 * constructor reads styled attributes first, because the container, text and button builders size
 * and colour themselves from those fields. Callers add icons or text buttons to either side, or
 * plain views to the end side. The icon and text adders then call updateMargins, which gives the
 * title column equal side margins as wide as the wider side row. setTitle and setSubtitle store
 * the text and rerun updateTexts, which hides whichever line is empty.
 */
package com.jallero.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.construction.assistant.R;
import com.jallero.util.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TitleBar extends FrameLayout {
    
    /**
     * Added last in the constructor so it draws above the three containers.
     */
    private final View divider;
    
    /**
     * Attribute value applied to the divider once, at the end of the constructor;
     * setDividerVisible changes only the view.
     */
    private boolean dividerVisible = true;
    
    /**
     * Opaque black is the colour used when no attribute is given.
     */
    private int menuTextColor = Color.BLACK;
    private int titleSize;
    private int subtitleSize;
    private int titleColor = Color.BLACK;
    private int iconSize;
    private int menuTextSize;
    /**
     * Pixel height taken from a dimension resource rather than an attribute; all three containers
     * and the side-row measurement use it.
     */
    private int barHeight;
    /**
     * Horizontal padding on each side of every text button; defaults to 0.
     */
    private int buttonPadding;
    private String title;
    private String subtitle;

    /**
     * Horizontal row pinned to the start edge, wrapping its buttons.
     */
    private final LinearLayout startContainer;

    /**
     * Vertical column spanning the bar's width; the side margins set by updateMargins keep its
     * text clear of the side rows.
     */
    private final LinearLayout titleContainer;

    private final TextView titleView;

    private TextView subtitleView;

    /**
     * Horizontal row pinned to the end edge.
     */
    private final LinearLayout endContainer;

    
    /**
     * Start icons are appended after any earlier start items, then the title margins are
     * recomputed.
     */
    public final void addStartIcon(int resId, Function0<Unit> action) {
        final androidx.appcompat.widget.AppCompatImageButton icon = this.createIconButton(resId);
        icon.setOnClickListener((OnClickListener)(new ActionClickListener(action)));
        this.startContainer.addView((View)icon);
        this.updateMargins();
    }

    
    private final View createDivider() {
        final View view = new View(this.getContext());
        
        // Width -1 is MATCH_PARENT and the height is one pixel; gravity 80 is Gravity.BOTTOM,
        // pinning the line to the bottom edge.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, 1);
        layoutParams.gravity = 80;
        view.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        view.setBackgroundColor(Color.parseColor("#dddddd"));

        return view;
    }

    
    /**
     * Unlike the icon and text adders, this does not call updateMargins, so the title margins
     * count this view's width only after a later icon or text add.
     */
    public final void addEndView(View view) {
        this.endContainer.addView(view);
    }

    
    /**
     * The listener is set before the view is added; margins are not recomputed here either.
     */
    public final void addClickableEndView(View view, Function0<Unit> action) {
        view.setOnClickListener((OnClickListener

                )(new EndViewClickListener(action)));
        this.addEndView(view);
    }

    /**
     * Measures both side rows with unbounded width and the exact bar height, then gives the title
     * column the same margin on both sides so it stays centred. The margin is the wider row's
     * width, or that of the only non-empty row; e.g. one 48-pixel start icon and two 48-pixel end
     * icons give 96 pixels on each side.
     */
    private final void updateMargins() {
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(this.barHeight, View.MeasureSpec.EXACTLY);
        this.startContainer.measure(widthSpec, heightSpec);
        this.endContainer.measure(widthSpec, heightSpec);
        int margin;
        // This branch also covers both rows being empty, taking the end row's measured width.
        if (this.startContainer.getChildCount() == 0) {
            margin = this.endContainer.getMeasuredWidth();
        } else {
            if (this.endContainer.getChildCount() != 0) {
                int velocity = this.startContainer.getMeasuredWidth();
                int position = this.endContainer.getMeasuredWidth();
                margin = Math.max(velocity, position);
            } else {
                margin = this.startContainer.getMeasuredWidth();
            }
        }

        final ViewGroup.LayoutParams layoutParams = this.titleContainer.getLayoutParams();
        // The title column's params are FrameLayout params from createTitleContainer, which carry
        // the margins.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams)layoutParams).leftMargin = margin;
            ((FrameLayout.LayoutParams)layoutParams).rightMargin = margin;
            // Reassigning the params requests a new layout so the new margins take effect.
            this.titleContainer.setLayoutParams(layoutParams);
        }

    }

    
    /**
     * Text buttons take their size, colour and padding from attribute values read during
     * construction.
     */
    public final void addStartText(String string, Function0<Unit> action) {
        final androidx.appcompat.widget.AppCompatButton textButton = this.createTextButton(string);
        textButton.setOnClickListener((OnClickListener)(new StartTextClickListener(action)));
        this.startContainer.addView((View)textButton);
        this.updateMargins();
    }

    
    public final void setDividerVisible(boolean visible) {
        ViewKt.setVisibleOrGone(divider,  visible);
    }

    
    public final void addEndIcon(int resId, Function0<Unit> action) {
        final androidx.appcompat.widget.AppCompatImageButton icon = this.createIconButton(resId);
        icon.setOnClickListener((OnClickListener)(new IconClickListener(action)));
        this.endContainer.addView((View)icon);
        this.updateMargins();
    }

    
    /**
     * A square of iconSize pixels with a transparent background, so only the drawable shows.
     */
    private final androidx.appcompat.widget.AppCompatImageButton createIconButton(int resId) {
        final androidx.appcompat.widget.AppCompatImageButton icon = new androidx.appcompat.widget.AppCompatImageButton(this.getContext());
        icon.setBackgroundColor(0);
        icon.setImageResource(resId);
        final int size = this.iconSize;
        icon.setLayoutParams((ViewGroup.LayoutParams)(new ViewGroup.LayoutParams(size, size)));
        return icon;
    }

    
    public final void addEndText(String string, Function0<Unit> action) {
        final androidx.appcompat.widget.AppCompatButton textButton = this.createTextButton(string);
        textButton.setOnClickListener((OnClickListener)(new EndTextClickListener(action)));
        this.endContainer.addView((View)textButton);
        this.updateMargins();
    }

    
    /**
     * Strips the style's background and minimum sizes so the button wraps its text, padded only at
     * the sides. The text size is given in pixels because menuTextSize already holds pixels.
     */
    private final androidx.appcompat.widget.AppCompatButton createTextButton(String text) {
        final androidx.appcompat.widget.AppCompatButton button = new androidx.appcompat.widget.AppCompatButton(this.getContext());
        button.setBackgroundResource(0);
        button.setMinWidth(0);
        button.setMinHeight(0);
        // Both pairs are cleared: setMinWidth and setMinHeight limit the TextView, setMinimumWidth
        // and setMinimumHeight limit the View.
        button.setMinimumWidth(0);
        button.setMinimumHeight(0);
        final int padding = this.buttonPadding;
        button.setPadding(padding, 0, padding, 0);
        button.setBackgroundColor(0);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)this.menuTextSize);
        button.setLayoutParams((ViewGroup.LayoutParams)(new ViewGroup.LayoutParams(-2, -2)));
        button.setText((CharSequence)text);
        button.setTextColor(this.menuTextColor);
        return button;
    }

    
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        this.updateTexts();
    }

    
    /**
     * Title and subtitle follow the same rule: null or empty text makes the line GONE, so the
     * remaining line is centred alone in the column. The text is set even when the line is hidden.
     */
    private final void updateTexts() {
        boolean empty = false;
        boolean emptyDefault = true;

        CharSequence text = this.title;
        if (text == null || text.length() == 0) {
            empty = true;
        }

        if (empty) {
            this.titleView.setVisibility(View.GONE);
        } else {
            this.titleView.setVisibility(View.VISIBLE);
        }

        this.titleView.setText((CharSequence)this.title);
        text = this.subtitle;
        // empty is reset to true and is cleared only for a non-null, non-empty subtitle.
        empty = emptyDefault;
        if (text != null) {
            empty = emptyDefault;
            if (text.length() != 0) {
                empty = false;
            }
        }

        if (empty) {
            this.subtitleView.setVisibility(View.GONE);
        } else {
            this.subtitleView.setVisibility(View.VISIBLE);
        }

        this.subtitleView.setText((CharSequence)this.subtitle);
    }

    
    public final void setTitle(String title) {
        this.title = title;
        this.updateTexts();
    }

    
    /**
     * The indexes are positions in R.styleable.TitleBar. Values come from the XML attributes, then
     * from the theme style named by defStyle or, failing that, from R.style.TitleBarStyle. The
     * fallbacks written here apply only when none of these sets a value.
     */
    private final void readAttributes(Context ctx, AttributeSet attrs, int defStyle) {
        final TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyle, R.style.TitleBarStyle);
        this.title = typedArray.getString(3);
        // getDimensionPixelSize rounds and keeps a non-zero size at least one pixel, while
        // getDimensionPixelOffset, used for the icon and menu text sizes, truncates.
        this.titleSize = typedArray.getDimensionPixelSize(9, this.getResources().getDimensionPixelOffset(R.dimen.text_20sp));
        this.subtitle = typedArray.getString(2);
        this.subtitleSize = typedArray.getDimensionPixelSize(1, this.getResources().getDimensionPixelOffset(R.dimen.text_12sp));
        this.titleColor = typedArray.getColor(8, Color.BLACK);
        this.iconSize = typedArray.getDimensionPixelOffset(4, this.getResources().getDimensionPixelOffset(R.dimen.icon_48dp));
        this.menuTextSize = typedArray.getDimensionPixelOffset(7, this.getResources().getDimensionPixelOffset(R.dimen.text_18sp));
        this.menuTextColor = typedArray.getColor(5, Color.BLACK);
        this.buttonPadding = typedArray.getDimensionPixelSize(6, 0);
        this.dividerVisible = typedArray.getBoolean(0,true);
        // The array must not be read after it is recycled.
        typedArray.recycle();
    }

    /**
     * Order matters. The bar height and attributes are needed by the create methods, and the text
     * views must exist before updateTexts. The containers are added start, title, end, so later
     * children draw on top and receive touches first.
     */
    public TitleBar(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        this.dividerVisible = true;
        this.titleColor = Color.BLACK;
        this.menuTextColor = Color.BLACK;
        this.barHeight = this.getResources().getDimensionPixelOffset(R.dimen.titleBarHeight);
        this.readAttributes(ctx, attrs, defStyle);
        this.titleContainer = this.createTitleContainer();
        this.startContainer = this.createStartContainer();
        this.titleView = this.createTitleView();
        this.subtitleView = this.createSubtitleView();
        this.titleContainer.addView((View)this.titleView);
        this.titleContainer.addView((View)this.subtitleView);
        this.endContainer = this.createEndContainer();
        this.addView((View)this.startContainer);
        this.addView((View)this.titleContainer);
        this.addView((View)this.endContainer);
        // Applies the title and subtitle read from attributes, hiding whichever is empty.
        this.updateTexts();
        this.divider = this.createDivider();
        this.addView(this.divider);
        ViewKt.setVisibleOrGone(this.divider,  this.dividerVisible );
    }

    // Fills in the default arguments selected by the mask bits.
    public TitleBar(Context ctx, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        // Bit 2 drops attrs and bit 4 replaces defStyle with the R.attr.titleBarStyle theme
        // attribute; e.g. the two-argument constructor passes mask 4, keeping attrs and using that
        // theme attribute.
        this(ctx, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? R.attr.titleBarStyle : defStyle);
    }

    private final LinearLayout createTitleContainer() {
        final LinearLayout linear = new LinearLayout(this.getContext());
        linear.setOrientation(LinearLayout.VERTICAL);
        // Full width at bar height; gravity 17 is Gravity.CENTER for the column itself, and
        // setGravity centres its children.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, this.barHeight);
        layoutParams.gravity = 17;
        linear.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        linear.setGravity(Gravity.CENTER);
        return linear;
    }

    private final LinearLayout createStartContainer() {
        final LinearLayout linear = new LinearLayout(this.getContext());
        linear.setOrientation(LinearLayout.HORIZONTAL);
        // Wraps its content width; gravity 8388611 is Gravity.START, so in right-to-left layouts
        // the row sits on the right.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, this.barHeight);
        layoutParams.gravity = 8388611;
        linear.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        linear.setGravity(Gravity.CENTER_VERTICAL);
        return linear;
    }

    private final TextView createTitleView() {
        final TextView titleView = new TextView(this.getContext());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)this.titleSize);
        titleView.setTextColor(this.titleColor);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        titleView.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        return titleView;
    }

    private final TextView createSubtitleView() {
        final TextView subtitleView = new TextView(this.getContext());
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)this.subtitleSize);
        subtitleView.setTextColor(-3355444);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        subtitleView.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        return subtitleView;
    }

    private final LinearLayout createEndContainer() {
        final LinearLayout linear = new LinearLayout(this.getContext());
        linear.setOrientation(LinearLayout.HORIZONTAL);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, this.barHeight);
        // Gravity 8388613 is Gravity.END, mirroring the start row.
        layoutParams.gravity = 8388613;
        linear.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        linear.setGravity(Gravity.CENTER_VERTICAL);
        return linear;
    }

    public TitleBar(Context ctx, AttributeSet attrs) {
        // Mask 4 makes the defaults constructor replace the 0 defStyle with R.attr.titleBarStyle.
        this(ctx, attrs, 0, 4, (DefaultConstructorMarker)null);
    }
}
