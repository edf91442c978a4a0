/*
 * Focus listener that recolours an ImageView's drawable tint and a TextView's text together
 * whenever focus changes. All three mode branches apply the same colours, so mode does not change
 * the result.
 */
package app.webview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class FocusTintListener implements View.OnFocusChangeListener {

    public final int mode;

    public final ImageView icon;

    public final TextView label;

    public FocusTintListener(ImageView imageView, TextView textView, int i) {
        this.mode = i;
        this.icon = imageView;
        this.label = textView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                ImageView imageView = this.icon;
                TextView textView = this.label;
                // Focus gives -16777216 and its loss gives -1, applied to both views so the icon
                // and text always match. The ImageView must already have a drawable.
                imageView.getDrawable().setTint(hasFocus ? -16777216 : -1);
                textView.setTextColor(hasFocus ? -16777216 : -1);
                return;
            case 1:
                ImageView imageView2 = this.icon;
                TextView textView2 = this.label;
                imageView2.getDrawable().setTint(hasFocus ? -16777216 : -1);
                textView2.setTextColor(hasFocus ? -16777216 : -1);
                return;
            default:
                ImageView imageView3 = this.icon;
                TextView textView3 = this.label;
                imageView3.getDrawable().setTint(hasFocus ? -16777216 : -1);
                textView3.setTextColor(hasFocus ? -16777216 : -1);
                return;
        }
    }
}
