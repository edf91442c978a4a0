/*
 * WebView that still passes clicks and touches to the superclass but reports each one as unhandled
 * by returning false.
 */
package app.span;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class NoClickWebView extends WebView {

	public NoClickWebView(Context context) {
		super(context, null);
	}

	@Override
	public boolean performClick() {
		super.performClick();
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		return false;
	}
}
