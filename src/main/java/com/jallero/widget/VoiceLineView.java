/*
 * Draws a row of vertical bars, one per stored volume value, each centred on the view's height and
 * scaled against maxVolume. While animating, a java.util.Timer fires every 26 ms on its own thread
 * and posts a random volume to the UI thread through addVolume. addVolume trims the list to what
 * fits the width and requests a redraw. startAnimation takes effect only once the view is
 * attached, and detaching calls stopAnimation, so after reattachment startAnimation must be called
 * again.
 */
package com.jallero.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jallero.construction.assistant.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public final class VoiceLineView extends View {
    public static final Companion Companion = new Companion(null);
    private final Paint paint;
    /**
     * Oldest value first; onDraw places entry k at x = k * (lineWidth + lineSpacing).
     */
    private final ArrayList<Integer> volumes;
    private Timer timer;
    private boolean animating;
    private final int maxVolume;
    private final int lineWidth;
    private final int lineSpacing;
    private final int lineColor;
    
    private boolean showPlaceholder;

    public final void startAnimation() {
        animating = true;
        startTimer();
    }

    private final void startTimer() {
        if (animating && isAttachedToWindow()) {
            Timer previousTimer = this.timer;
            // Cancelling any running timer keeps repeated starts, or an attach after
            // startAnimation, from stacking timers.
            if (previousTimer != null) {
                previousTimer.cancel();
            }

            this.timer = new Timer();
            Timer currentTimer = this.timer;
            if (currentTimer != null) {
                currentTimer.schedule((TimerTask)(new TimerTask() {
                    public void run() {
                        // post moves addVolume onto the UI thread, so the timer's changes to
                        // volumes do not run on the timer thread.
                        VoiceLineView.this.post((Runnable)(new Runnable() {
                            public final void run() {
                                VoiceLineView.this.addVolume((new Random()).nextInt(75));
                            }
                        }));
                    }
                }), 0L, 26L);
            }

        }
    }

    public final void addVolume(int volume) {
        volumes.add(volume);
        // Counts the bars that fit the width; e.g. width 400 with lineWidth 2 and lineSpacing 2
        // gives 100, so a 101st value drops the oldest. Before layout the width is 0, so nothing
        // is trimmed and the list keeps growing.
        int maxLinesCount = getWidth() / (lineSpacing + lineWidth);
        if (maxLinesCount > 0 && volumes.size() > maxLinesCount) {
            volumes.subList(0, volumes.size() - maxLinesCount).clear();
        }
        postInvalidate();
    }

    public final void stopAnimation() {
        animating = false;
        stopTimer();
    }

    private final void stopTimer() {
        Timer currentTimer = this.timer;
        if (currentTimer != null) {
            currentTimer.cancel();
        }

        currentTimer = this.timer;
        if (currentTimer != null) {
            currentTimer.purge();
        }

    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTimer();
    }

    /**
     * stopAnimation also clears the animating flag, so onAttachedToWindow will not restart the
     * timer on its own.
     */
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            int maxLinesCount = getWidth() / (lineSpacing + lineWidth);
            float lineHeight;
            float xPos;
            float yPos;

            // While no volume is recorded, the placeholder draws maxLinesCount + 1 random bars,
            // new on every onDraw call.
            if (showPlaceholder && volumes.isEmpty()) {
                for (int i = 0; i <= maxLinesCount; i++) {
                    // E.g. value 30 with maxVolume 75 and height 100 gives a 40-pixel bar from y
                    // 30 to 70; values above maxVolume overflow the view.
                    lineHeight = (float) new Random().nextInt(75) / maxVolume * getHeight();
                    xPos = ((float)i) * (lineSpacing + lineWidth);
                    yPos = (getHeight() - lineHeight) / 2.0F;
                    canvas.drawLine(xPos, yPos, xPos, yPos + lineHeight, paint);
                }
            } else {
                List<Integer> drawVolumes;
                // Shows only the newest maxLinesCount values, which covers values added before the
                // width was known; e.g. 130 values with room for 100 draw indexes 30 to 129.
                if (volumes.size() > maxLinesCount) {
                    int startIndex = volumes.size() - maxLinesCount;
                    drawVolumes = volumes.subList(startIndex, maxLinesCount + startIndex);
                } else {
                    drawVolumes = volumes;
                }

                int index = 0;

                for (int count = drawVolumes.size(); index < count; index++) {
                    lineHeight = (float) ((Number)drawVolumes.get(index)).intValue() / maxVolume * getHeight(); // 计算每条线的高度
                    xPos = ((float)index) * (lineSpacing + lineWidth); // 每条线的X坐标
                    yPos = (getHeight() - lineHeight) / 2.0F; // 居中绘制
                    canvas.drawLine(xPos, yPos, xPos, yPos + lineHeight, paint); // 绘制线
                }
                canvas.save();
                canvas.restore();
            }
        }

    }

    public VoiceLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        volumes = new ArrayList<>();
        // Only attrs are read here, so defStyle reaches just the View constructor; the indexes are
        // positions in R.styleable.VoiceLineView.
        TypedArray ar = context.obtainStyledAttributes(attrs, R.styleable.VoiceLineView);
        maxVolume = ar.getInt(4, 75);
        lineWidth = ar.getDimensionPixelOffset(3, this.getResources().getDimensionPixelOffset(R.dimen.line_2dp));
        lineSpacing = ar.getDimensionPixelOffset(2, this.getResources().getDimensionPixelOffset(R.dimen.spacing_2dp));
        lineColor = ar.getColor(0, ContextCompat.getColor(context, R.color.colorAccent));
        showPlaceholder = ar.getBoolean(1, false);
        ar.recycle();
        paint.setColor(lineColor);
        // The stroke width equals lineWidth, so each drawLine paints a bar lineWidth wide centred
        // on its x.
        paint.setStrokeWidth((float)lineWidth);
    }

    // Fills in the default arguments selected by the mask bits.
    public VoiceLineView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 drops attrs and bit 4 replaces defStyle with 0.
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
