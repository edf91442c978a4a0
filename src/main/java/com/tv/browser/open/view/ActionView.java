package com.tv.browser.open.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.tv.browser.open.R;

/**
 * A focusable icon button. focusedScale is the size it grows to while focused, over
 * scaleDuration milliseconds.
 */
public class ActionView extends AppCompatImageView {
    public float focusedScale = 1.1f;
    public long scaleDuration = 150L;

    public ActionView(Context context) {
        this(context, null);
    }

    public ActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setClickable(true);
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.widget_background);
        }
    }
}
