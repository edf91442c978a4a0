/*
 * Runs an optional Callback when an Animation ends and ignores start and repeat events.
 */
package app.coroutine;

import android.view.animation.Animation;

public final class CallbackAnimationListener implements Animation.AnimationListener {

    /**
     * May be null, in which case the end of the animation triggers nothing.
     */
    public final Callback callback;

    public CallbackAnimationListener(Callback callback) {
        this.callback = callback;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        Callback callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }
}
