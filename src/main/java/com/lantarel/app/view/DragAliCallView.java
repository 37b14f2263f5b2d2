/*
 * DingVideoCallView that, while drag is enabled, moves itself by the finger's travel between touch
 * events and stays inside its parent's bounds.
 */
package com.lantarel.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lantarel.app.utils.dingRtc.DingVideoCallView;

/**
 * RTC camera preview that, when drag is enabled, follows the finger inside its parent.
 */
public class DragAliCallView extends DingVideoCallView {
    private boolean dragAble;
    private float lastX;
    private float lastY;

    public DragAliCallView(Context context) {
        super(context);
    }

    public DragAliCallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragAble(boolean dragAble) {
        this.dragAble = dragAble;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragAble) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            View parent = (View) getParent();
            // Raw screen coordinates are used because the view's own coordinates shift as it
            // moves; example: x 50 with the finger going from 100 to 130 gives 80.
            float x = getX() + event.getRawX() - lastX;
            float y = getY() + event.getRawY() - lastY;
            // Clamped to the range 0 through parent width minus own width, so the whole view stays
            // visible.
            setX(Math.max(0, Math.min(x, parent.getWidth() - getWidth())));
            setY(Math.max(0, Math.min(y, parent.getHeight() - getHeight())));
        }
        // Stored on every event, including the down, so the first move measures from the touch
        // point; returning true keeps the gesture coming here.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
