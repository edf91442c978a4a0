package app.coroutine;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import app.util.SwitchRunnable;
import app.view.SafeClickListener;

import com.tv.browser.open.R;

import kotlin.jvm.functions.Function1;

import runtime.LambdaBase;

import kotlin.Unit;

public final class ViewUtilsKt {
    /**
     * Does nothing if the input method service cannot be obtained.
     */
    public static final void hideKeyboard(View view) {
        u.c_2.i(view, "<this>");
        Context context = view.getContext();
        u.c_2.h(context, "context");
        Object compatLock = z.a_2.a;
        InputMethodManager inputMethodManager = z.a_2.d.b(context, InputMethodManager.class);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The keyboard request is posted 250 ms later rather than made at once.
     */
    public static final void showKeyboardDelayed(View view) {
        u.c_2.i(view, "<this>");
        Context context = view.getContext();
        u.c_2.h(context, "context");
        Object compatLock = z.a_2.a;
        InputMethodManager inputMethodManager = z.a_2.d.b(context, InputMethodManager.class);
        view.postDelayed(new SwitchRunnable(view, inputMethodManager, 25), 250);
    }

    /**
     * Only a view that is not VISIBLE is animated. Calling this again on a visible view has no
     * effect.
     */
    public static void fadeIn(View view) {
        u.c_2.i(view, "<this>");
        if (view.getVisibility() != 0) {
            // Alpha is forced to 1 so a leftover alpha of 0 cannot keep the view invisible after
            // the animation.
            view.setAlpha(1.0f);
            view.setVisibility(0);
            Animation loadAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_in);
            loadAnimation.setAnimationListener(new CallbackAnimationListener(null));
            view.startAnimation(loadAnimation);
        }
    }

    /**
     * A view that is already GONE is left alone. An INVISIBLE view still animates and ends up
     * GONE.
     */
    public static void fadeOut(View view) {
        u.c_2.i(view, "<this>");
        if (view.getVisibility() != 8) {
            Animation loadAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_out);
            // HideAnimationListener sets GONE only when the animation ends, so the fade stays
            // visible while it runs.
            loadAnimation.setAnimationListener(new HideAnimationListener(view, null));
            view.startAnimation(loadAnimation);
        }
    }

    /**
     * The click reaches function1 only through SafeClickListener, with the clicked view as its
     * argument.
     */
    public static final void setOnClickListenerSafe(View view, Function1<? super View, Unit> function1) {
        final class ClickAction extends LambdaBase implements Function1 {
            public ClickAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                View view = (View) obj;
                u.c_2.i(view, "it");
                function1.a(view);
                return Unit.INSTANCE;
            }
        }
        view.setOnClickListener(new SafeClickListener(new ClickAction()));
    }
}
