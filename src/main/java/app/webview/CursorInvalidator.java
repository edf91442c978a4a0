/*
 * Runnable that redraws a CursorLayout by invalidating it. Both mode values take the same action.
 */
package app.webview;

import android.view.View;

import com.tv.browser.open.webview.CursorLayout;
import kotlin.jvm.internal.Intrinsics;

public final class CursorInvalidator implements Runnable {

    public final int mode;

    public final CursorLayout cursorLayout;

    public CursorInvalidator(CursorLayout cursorLayout, int i) {
        this.mode = i;
        this.cursorLayout = cursorLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                CursorLayout cursorLayout = this.cursorLayout;
                int i = CursorLayout.STATIC_INIT;
                Intrinsics.checkNotNullParameter(cursorLayout, "this$0");
                // invalidate only schedules a redraw, so the layout draws again on a later frame.
                // Like any View.invalidate call, it must run on the UI thread.
                cursorLayout.invalidate();
                return;
            default:
                CursorLayout cursorLayout2 = this.cursorLayout;
                int i2 = CursorLayout.STATIC_INIT;
                Intrinsics.checkNotNullParameter(cursorLayout2, "this$0");
                cursorLayout2.invalidate();
                return;
        }
    }
}
