// Stand-in for gjiazhe PanoramaImageView (not served here): an ImageView filling itself with the image and panning over the rest as the device turns.
package com.gjiazhe.panoramaimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PanoramaImageView extends ImageView {
    private GyroscopeObserver observer;
    private float progressX, progressY; // -1..1: from one edge of the image to the other

    public PanoramaImageView(Context context) {
        this(context, null);
    }

    public PanoramaImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanoramaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** Follows this observer's rotation; null keeps the image centred. */
    public void setGyroscopeObserver(GyroscopeObserver observer) {
        if (this.observer != null) this.observer.removeView(this);
        this.observer = observer;
        progressX = progressY = 0;
        if (observer != null) observer.addView(this);
        invalidate();
    }

    void updateProgress(float progressX, float progressY) {
        this.progressX = progressX;
        this.progressY = progressY;
        invalidate();
    }

    /** Scales the image to fill the view; a wider image pans sideways (turning about Y), a taller one up and down (about X). */
    @Override protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int imageWidth = drawable == null ? 0 : drawable.getIntrinsicWidth();
        int imageHeight = drawable == null ? 0 : drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0 || imageWidth <= 0 || imageHeight <= 0) {
            super.onDraw(canvas);
            return;
        }
        float scale, dx = 0, dy = 0;
        if ((long) imageWidth * height > (long) width * imageHeight) {
            scale = (float) height / imageHeight;
            float extra = (imageWidth * scale - width) / 2f;
            dx = -extra + extra * progressY;
        } else {
            scale = (float) width / imageWidth;
            float extra = (imageHeight * scale - height) / 2f;
            dy = -extra + extra * progressX;
        }
        int save = canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        canvas.translate(getPaddingLeft() + dx, getPaddingTop() + dy);
        canvas.scale(scale, scale);
        drawable.setBounds(0, 0, imageWidth, imageHeight);
        drawable.draw(canvas);
        canvas.restoreToCount(save);
    }
}
