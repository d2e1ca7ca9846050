// Stand-in for warkiz IndicatorSeekBar (not served here): a SeekBar with a bubble showing the value while it is dragged.
package com.warkiz.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * This stub extends the platform SeekBar, while the real widget is a View of its own.
 */
public class IndicatorSeekBar extends SeekBar {
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubble = new RectF();
    private final int bubbleHeight;
    private OnSeekChangeListener listener;
    private boolean tracking;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        bubbleHeight = Math.round(28 * density);
        bubblePaint.setColor(Color.DKGRAY);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setPadding(getPaddingLeft(), getPaddingTop() + bubbleHeight + Math.round(6 * density), getPaddingRight(), getPaddingBottom());
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) listener.onSeeking(new SeekParams(IndicatorSeekBar.this, progress, fromUser));
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
                invalidate();
                if (listener != null) listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                invalidate();
                if (listener != null) listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public void setIndicatorColor(int color) {
        bubblePaint.setColor(color);
        invalidate();
    }

    /** While dragged, the value in a bubble above the thumb. */
    @Override protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!tracking || getThumb() == null) return;
        String text = String.valueOf(getProgress());
        float halfWidth = Math.max(bubbleHeight, textPaint.measureText(text) + bubbleHeight / 2f) / 2f;
        float x = getPaddingLeft() - getThumbOffset() + getThumb().getBounds().exactCenterX();
        bubble.set(x - halfWidth, 0, x + halfWidth, bubbleHeight);
        canvas.drawRoundRect(bubble, bubbleHeight / 2f, bubbleHeight / 2f, bubblePaint);
        canvas.drawText(text, x, bubble.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }

    public static class Builder {
        private final Context context;
        private float min = 0, max = 100, progress = 0;
        private Integer thumbColor, indicatorColor, trackProgressColor;

        Builder(Context context) {
            this.context = context;
        }

        public Builder min(float min) { this.min = min; return this; }

        public Builder max(float max) { this.max = max; return this; }

        public Builder progress(float progress) { this.progress = progress; return this; }

        public Builder thumbColor(int color) { thumbColor = color; return this; }

        public Builder indicatorColor(int color) { indicatorColor = color; return this; }

        public Builder trackProgressColor(int color) { trackProgressColor = color; return this; }

        /**
         * Min, max and progress are rounded to whole numbers here, so a fractional value that the
         * real builder keeps is lost, and progressFloat in SeekParams always equals progress.
         */
        public IndicatorSeekBar build() {
            IndicatorSeekBar seekBar = new IndicatorSeekBar(context);
            seekBar.setMax(Math.round(max));
            seekBar.setMin(Math.round(min));
            seekBar.setProgress(Math.round(progress));
            if (thumbColor != null) seekBar.setThumbTintList(ColorStateList.valueOf(thumbColor));
            if (indicatorColor != null) seekBar.setIndicatorColor(indicatorColor);
            if (trackProgressColor != null) seekBar.setProgressTintList(ColorStateList.valueOf(trackProgressColor));
            return seekBar;
        }
    }
}
