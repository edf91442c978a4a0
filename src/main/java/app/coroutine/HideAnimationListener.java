/*
 * Animation listener that sets a view to GONE when its animation ends and then runs an optional
 * Callback. Start and repeat events are ignored.
 */
package app.coroutine;

import android.view.View;
import android.view.animation.Animation;

public final class HideAnimationListener implements Animation.AnimationListener {

    public final View view;

    public final Callback callback;

    public HideAnimationListener(View view, Callback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // The view is hidden before the callback runs, so the callback already sees it GONE and
        // removed from layout.
        this.view.setVisibility(View.GONE);
        Callback callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }
}
