// Stand-in for labo.kaji RelativePopupWindow (not served here): a PopupWindow placed relative to an anchor view.
package com.labo.kaji.relativepopupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class RelativePopupWindow extends PopupWindow {
    public interface VerticalPosition {
        int CENTER = 0;
        int ABOVE = 1;
        int BELOW = 2;
        int ALIGN_TOP = 3;
        int ALIGN_BOTTOM = 4;
    }

    public interface HorizontalPosition {
        int CENTER = 0;
        int LEFT = 1;
        int RIGHT = 2;
        int ALIGN_LEFT = 3;
        int ALIGN_RIGHT = 4;
    }

    public RelativePopupWindow(Context context) {
        super(context);
    }

    public RelativePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos) {
        showOnAnchor(anchor, vertPos, horizPos, true);
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        showOnAnchor(anchor, vertPos, horizPos, 0, 0, fitInScreen);
    }

    /** Measures the content, then shows it as a drop-down of the anchor moved to the requested side, plus (x, y). */
    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        setClippingEnabled(fitInScreen);
        View content = getContentView();
        content.measure(measureSpec(getWidth(), anchor.getRootView().getWidth()),
                measureSpec(getHeight(), anchor.getRootView().getHeight()));
        int width = content.getMeasuredWidth(), height = content.getMeasuredHeight();
        int anchorWidth = anchor.getWidth(), anchorHeight = anchor.getHeight();
        switch (vertPos) {
            case VerticalPosition.ABOVE: y -= anchorHeight + height; break;
            case VerticalPosition.ALIGN_BOTTOM: y -= height; break;
            case VerticalPosition.CENTER: y -= anchorHeight / 2 + height / 2; break;
            case VerticalPosition.ALIGN_TOP: y -= anchorHeight; break;
            default: break; // BELOW: where a drop-down goes
        }
        switch (horizPos) {
            case HorizontalPosition.LEFT: x -= width; break;
            case HorizontalPosition.ALIGN_RIGHT: x -= width - anchorWidth; break;
            case HorizontalPosition.CENTER: x += anchorWidth / 2 - width / 2; break;
            case HorizontalPosition.RIGHT: x += anchorWidth; break;
            default: break; // ALIGN_LEFT: where a drop-down goes
        }
        showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }

    private static int measureSpec(int size, int available) {
        if (size >= 0) return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) return View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.EXACTLY);
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
