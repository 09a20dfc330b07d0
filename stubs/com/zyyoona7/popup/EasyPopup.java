// Stand-in for EasyPopup (com.zyyoona7.popup), which no reachable registry serves: a PopupWindow
// built from a layout. apply() inflates it and hands the view to the view listener;
// showAtAnchorView places it around the anchor by vertical and horizontal gravity.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup extends PopupWindow {
    public static final int Y_CENTER = 0;
    public static final int Y_ABOVE = 1;
    public static final int Y_BELOW = 2;
    public static final int Y_ALIGN_TOP = 3;
    public static final int Y_ALIGN_BOTTOM = 4;
    public static final int X_CENTER = 0;
    public static final int X_LEFT = 1;
    public static final int X_RIGHT = 2;
    public static final int X_ALIGN_LEFT = 3;
    public static final int X_ALIGN_RIGHT = 4;

    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }

    private Context context;
    private int layoutId;
    private OnViewListener onViewListener;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        this.onViewListener = listener;
        return this;
    }

    /**
     * Unlike EasyPopup, which by default makes the popup focusable and closes it on a tap outside,
     * this apply() leaves PopupWindow's own focus and outside-touch settings untouched.
     */
    public EasyPopup apply() {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        if (onViewListener != null) {
            onViewListener.initViews(view, this);
        }
        return this;
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity) {
        showAtAnchorView(anchor, yGravity, xGravity, 0, 0);
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        switch (xGravity) {
            case X_LEFT:
                x -= width;
                break;
            case X_RIGHT:
                x += anchor.getWidth();
                break;
            case X_ALIGN_RIGHT:
                x += anchor.getWidth() - width;
                break;
            case X_CENTER:
                x += (anchor.getWidth() - width) / 2;
                break;
            default:
                break;
        }
        switch (yGravity) {
            case Y_ABOVE:
                y -= anchor.getHeight() + height;
                break;
            case Y_ALIGN_TOP:
                y -= anchor.getHeight();
                break;
            case Y_ALIGN_BOTTOM:
                y -= height;
                break;
            case Y_CENTER:
                y -= (anchor.getHeight() + height) / 2;
                break;
            default:
                break;
        }
        showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }
}
