// Stand-in for gsottbauer EqualizerView (not served here): three bars that bounce while playing and rest when stopped.
package eu.gsottbauer.equalizerview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class EqualizerView extends LinearLayout {
    private static final int BARS = 3;
    private static final float[][] STEPS = {
            {0.2f, 0.8f, 0.4f, 1f, 0.3f, 0.7f, 0.2f},
            {0.9f, 0.3f, 1f, 0.5f, 0.8f, 0.2f, 0.9f},
            {0.5f, 1f, 0.2f, 0.7f, 0.4f, 0.9f, 0.5f}};
    private static final float[] REST = {0.3f, 0.6f, 0.45f};
    private static final long DURATION = 3000;

    private final View[] bars = new View[BARS];
    private final ObjectAnimator[] animators = new ObjectAnimator[BARS];
    private boolean animating;

    public EqualizerView(Context context) {
        this(context, null);
    }

    public EqualizerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EqualizerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        int gap = Math.round(2 * getResources().getDisplayMetrics().density);
        int color = accentColor(context);
        // This stub always builds three bars in the theme's accent colour and gives the
        // AttributeSet only to LinearLayout. The gsottbauer library instead reads its bar count,
        // colour and sizes from the view's XML attributes.
        for (int i = 0; i < BARS; i++) {
            View bar = new View(context);
            bar.setBackgroundColor(color);
            bar.setScaleY(REST[i]);
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            params.setMargins(i == 0 ? 0 : gap, 0, 0, 0);
            addView(bar, params);
            bars[i] = bar;
        }
    }

    /** The theme's accent colour, else grey. */
    private static int accentColor(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        try {
            return a.getColor(0, Color.GRAY);
        } finally {
            a.recycle();
        }
    }

    public void animateBars() {
        if (animating) return;
        animating = true;
        for (int i = 0; i < BARS; i++) {
            if (animators[i] == null) {
                animators[i] = ObjectAnimator.ofFloat(bars[i], View.SCALE_Y, STEPS[i]);
                animators[i].setDuration(DURATION + i * 250L);
                animators[i].setRepeatCount(ValueAnimator.INFINITE);
            }
            bars[i].animate().cancel();
            if (animators[i].isPaused()) animators[i].resume(); else animators[i].start();
        }
    }

    public void stopBars() {
        if (!animating) return;
        animating = false;
        for (int i = 0; i < BARS; i++) {
            if (animators[i] != null) animators[i].cancel();
            bars[i].animate().scaleY(REST[i]).setDuration(200).start();
        }
    }

    /** Bars grow from the bottom. */
    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (View bar : bars) {
            bar.setPivotX(bar.getWidth() / 2f);
            bar.setPivotY(bar.getHeight());
        }
    }

    @Override protected void onDetachedFromWindow() {
        for (ObjectAnimator animator : animators) if (animator != null && animator.isRunning()) animator.pause();
        super.onDetachedFromWindow();
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (ObjectAnimator animator : animators) if (animating && animator != null && animator.isPaused()) animator.resume();
    }
}
