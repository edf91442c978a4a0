package com.tv.browser.open.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The frame of a screen with a category rail, a toolbar and pages. Its FocusSearchListener decides
 * where D-pad focus goes next; its FocusCallback hears when a view inside lets focus go
 * (onFocusRelease) and when focus is lost from the whole frame, e.g. because the focused item was
 * removed or hidden (onFocusRestore), so that the screen can give it back.
 */
public class CustomFrameLayout extends FrameLayout {

    public interface FocusSearchListener {
        View onFocusSearch(View focused, int direction);
    }

    public interface FocusCallback {
        void onFocusRestore();

        void onFocusRelease();
    }

    /** FocusCallback under the names that the profile screen implements. */
    public interface EdgeListener extends FocusCallback {
        void onEdgeReached();

        void onEdgeLeft();

        @Override
        default void onFocusRestore() {
            onEdgeReached();
        }

        @Override
        default void onFocusRelease() {
            onEdgeLeft();
        }
    }

    private FocusSearchListener onFocusSearchListener;
    private FocusCallback onChildFocusListener;

    /** A view inside let focus go, and no view has taken it since. */
    private boolean focusLost;

    /** The screen gave focus back after it was lost, and no view has taken it since. */
    private boolean focusRestored;

    public CustomFrameLayout(Context context) {
        super(context);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusSearchListener getOnFocusSearchListener() {
        return onFocusSearchListener;
    }

    public void setOnFocusSearchListener(FocusSearchListener listener) {
        onFocusSearchListener = listener;
    }

    public FocusCallback getOnChildFocusListener() {
        return onChildFocusListener;
    }

    public void setOnChildFocusListener(FocusCallback listener) {
        onChildFocusListener = listener;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        if (onFocusSearchListener != null) {
            return onFocusSearchListener.onFocusSearch(focused, direction);
        }
        return super.focusSearch(focused, direction);
    }

    @Override
    public void clearChildFocus(View child) {
        focusLost = true;
        super.clearChildFocus(child);
        FocusCallback callback = onChildFocusListener;
        if (callback == null) {
            return;
        }
        callback.onFocusRelease();
        // Moving focus clears it first; only when nothing in the frame has taken it once the move
        // is done has focus been lost.
        post(() -> {
            focusLost = false;
            if (isAttachedToWindow() && !hasFocus() && onChildFocusListener == callback) {
                callback.onFocusRestore();
            }
        });
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        focusLost = false;
        focusRestored = false;
        super.requestChildFocus(child, focused);
    }

    /**
     * A focused view that is removed or hidden makes the window give focus to its first focusable
     * view at once (a rail's first row, which would switch the page); the screen restores it
     * instead, where it does, and the first focusable view takes it only where it doesn't. Focus
     * given while a layout was pending is asked for again once the layout is done: focus that the
     * screen restored stays where it is.
     */
    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        if (focusRestored && hasFocus()) {
            return true;
        }
        FocusCallback callback = onChildFocusListener;
        if (focusLost && callback != null) {
            focusLost = false;
            callback.onFocusRestore();
            if (hasFocus()) {
                focusRestored = true;
                return true;
            }
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }
}
