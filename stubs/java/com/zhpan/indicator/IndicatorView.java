// Stand-in for zhpan viewpager indicator (not served here): a row of page sliders, the current one in the checked colour.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zhpan.indicator.enums.IndicatorStyle;

/** Slide modes: 0 jumps to the selected page; 2 slides with the scroll; 3 (worm) stretches to the next page, then shrinks. */
public class IndicatorView extends View {
    private static final int MODE_NORMAL = 0, MODE_WORM = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int normalColor = Color.LTGRAY, checkedColor = Color.DKGRAY;
    private float sliderWidth, sliderHeight;
    private int slideMode = MODE_NORMAL;
    private int style = IndicatorStyle.CIRCLE;
    private int pageSize;
    private int currentPosition;
    private float offset;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sliderWidth = sliderHeight = 8 * getResources().getDisplayMetrics().density;
    }

    public IndicatorView setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    /**
     * One width applies to every slider here, while the real view also accepts separate widths for
     * normal and checked sliders.
     */
    public IndicatorView setSliderWidth(float sliderWidth) {
        this.sliderWidth = sliderWidth;
        return this;
    }

    public IndicatorView setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
        return this;
    }

    public IndicatorView setSlideMode(int slideMode) {
        this.slideMode = slideMode;
        return this;
    }

    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        this.style = indicatorStyle;
        return this;
    }

    public IndicatorView setPageSize(int pageSize) {
        this.pageSize = Math.max(0, pageSize);
        return this;
    }

    /** Applies the settings: measures and draws again. */
    public void notifyDataChanged() {
        if (currentPosition >= pageSize) {
            currentPosition = Math.max(0, pageSize - 1);
            offset = 0;
        }
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        if (slideMode != MODE_NORMAL && offset != 0) return; // a scroll is moving the slider
        currentPosition = position;
        offset = 0;
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (slideMode == MODE_NORMAL) return;
        currentPosition = position;
        offset = position + 1 < pageSize ? positionOffset : 0;
        invalidate();
    }

    /**
     * The gap here always equals the slider width, whereas the real view takes it from
     * setSliderGap.
     */
    private float gap() { return sliderWidth; }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float content = pageSize * sliderWidth + Math.max(0, pageSize - 1) * gap();
        int width = (int) Math.ceil(content) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(sliderHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override protected void onDraw(Canvas canvas) {
        if (pageSize <= 1) return;
        float step = sliderWidth + gap();
        float content = pageSize * sliderWidth + (pageSize - 1) * gap();
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - content) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - sliderHeight) / 2f;
        paint.setColor(normalColor);
        for (int i = 0; i < pageSize; i++) drawSlider(canvas, left + i * step, left + i * step + sliderWidth, top);
        float start = left + currentPosition * step;
        paint.setColor(checkedColor);
        if (slideMode == MODE_WORM) {
            drawSlider(canvas, start + step * Math.max(0f, offset * 2 - 1), start + sliderWidth + step * Math.min(1f, offset * 2), top);
        } else {
            drawSlider(canvas, start + step * offset, start + step * offset + sliderWidth, top);
        }
    }

    private void drawSlider(Canvas canvas, float left, float right, float top) {
        rect.set(left, top, right, top + sliderHeight);
        if (style == IndicatorStyle.DASH) {
            canvas.drawRect(rect, paint);
        } else if (style == IndicatorStyle.ROUND_RECT) {
            float radius = sliderHeight / 4f;
            canvas.drawRoundRect(rect, radius, radius, paint);
        } else {
            float radius = Math.min(right - left, sliderHeight) / 2f;
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
