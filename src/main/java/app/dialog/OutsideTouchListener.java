/*
 * Touch listener that lets a dialog react to touches landing outside its content. It computes the
 * content bounds from an offset captured at construction plus the content view's position and
 * size. Touches inside are left to normal handling. Touches outside are copied, rewritten and
 * passed to Dialog.onTouchEvent.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int contentLeft;
    public final int contentTop;
    public final int touchSlop;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // v must contain a view with android.R.id.content, or the getLeft() call below throws
        // NullPointerException.
        View content = v.findViewById(android.R.id.content);
        // Example: offset (100, 50) and a content view at (0, 0), 400 by 300, give the rectangle
        // (100, 50)-(500, 350). A touch at (600, 200) is outside.
        RectF rect = new RectF((float)(this.contentLeft + content.getLeft()), (float)(this.contentTop + content.getTop()), (float)(this.contentLeft + content.getLeft() + content.getWidth()), (float)(this.contentTop + content.getTop() + content.getHeight()));
        if (rect.contains(event.getX(), event.getY())) {
            return false;
        } else {
            MotionEvent cancelEvent = MotionEvent.obtain(event);
            // An up becomes an outside touch for the dialog.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                cancelEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }

            if (Build.VERSION.SDK_INT < 28) {
                // Below API 28 the action is forced to DOWN, replacing any OUTSIDE set above. The
                // point moves beyond the window touch slop outside the view, for example to (-17,
                // -17) for a slop of 16.
                cancelEvent.setAction(MotionEvent.ACTION_DOWN);
                cancelEvent.setLocation(-this.touchSlop - 1, -this.touchSlop - 1);
            }

            v.performClick();
            return this.dialog.onTouchEvent(cancelEvent);
        }
    }

    public OutsideTouchListener(Dialog dialog, Rect contentRect) {
        this.dialog = dialog;
        this.contentLeft = contentRect.left;
        this.contentTop = contentRect.top;
        // Scaled window touch slop of the dialog's context, read once here.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }
}
