/*
 * Builds the icon-and-label button in code. Orientation, focus, padding and background are set
 * first, then the label and icon are filled from the XML attributes. The icon is tinted with
 * defaultColor as it stands when setIcon runs, so the colour must be read before the icon is set.
 */
package com.tv.browser.open.presentation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.binding.LayoutIconButtonBinding;
import com.tv.browser.open.R;

/**
 * A focusable button of an icon and a label (attributes icon, android:text, android:textColor).
 * defaultColor is the colour of label and icon while the button has no focus.
 */
public class IconButton extends LinearLayout {
    public final LayoutIconButtonBinding binding;
    public int defaultColor;

    public IconButton(Context context) {
        this(context, null);
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setFocusable(true);
        setClickable(true);
        // Twelve density-independent pixels, truncated to whole pixels. At density 2.0 this gives
        // 24 px left and right and 12 px top and bottom; at 1.33 it gives 15 and 7.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        setBackgroundResource(R.drawable.widget_background);
        binding = LayoutIconButtonBinding.inflate(LayoutInflater.from(context), this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconButton);
        try {
            // Falls back to R.color.widget_text when no textColor is given; the recycle in finally
            // releases the TypedArray even if a lookup throws.
            defaultColor = a.getColor(R.styleable.IconButton_android_textColor,
                    ContextCompat.getColor(context, R.color.widget_text));
            binding.label.setText(a.getText(R.styleable.IconButton_android_text));
            binding.label.setTextColor(defaultColor);
            setIcon(a.getResourceId(R.styleable.IconButton_icon, 0));
        } finally {
            a.recycle();
        }
    }

    /** Shows the drawable res as the icon, tinted in defaultColor; 0 hides the icon. */
    public void setIcon(int res) {
        if (res == 0) {
            binding.icon.setImageDrawable(null);
            binding.icon.setVisibility(GONE);
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(getContext(), res);
        if (drawable != null) {
            // mutate gives this button its own drawable state, so the tint does not spread to
            // other users of the same resource.
            drawable = drawable.mutate();
            drawable.setTint(defaultColor);
        }
        binding.icon.setImageDrawable(drawable);
        binding.icon.setVisibility(VISIBLE);
    }
}
