package com.tv.browser.open.presentation.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The icon-and-label button under the name that the shared focus listener (FocusDispatcher kind 7)
 * casts to: its binding's label and icon, and defaultColor, are IconButton's.
 */
public class ArrowRightButton extends IconButton {

    public ArrowRightButton(Context context) {
        super(context);
    }

    public ArrowRightButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
