package androidx.navigation;

import android.animation.TimeInterpolator;
import android.content.Intent;
import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;

/**
 * The app's small helpers under the one short class name that the shrunk code calls them by.
 * Each area adds the members its code calls.
 */
public final class t_2 {

    private t_2() {
    }

    /** Inflates layout into parent's context without attaching it. */
    public static View V(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    /** The favicon URL of the site a page URL is on, or "" when the URL names no host. */
    public static String i(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null || host.isEmpty()) {
            return "";
        }
        String scheme = uri.getScheme() != null ? uri.getScheme() : "https";
        return scheme + "://" + host + "/favicon.ico";
    }

    /** The host of a URL, or the URL itself when it names none. */
    public static String N(String url) {
        String host = Uri.parse(url).getHost();
        return host != null ? host : url;
    }

    /** Rethrows the failure that a coroutine's result holds. */
    public static void C0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Underlines a text, as a link is. */
    public static void E0(TextView view) {
        view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /** Scales view to scale (1 is its own size) over duration milliseconds. */
    public static void p0(View view, float scale, long duration) {
        view.animate().scaleX(scale).scaleY(scale).setDuration(duration).start();
    }

    /** Shows view when visible, else removes it from the layout (GONE). */
    public static void F0(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Gives animator the expandable layout's animation (its interpolator). */
    public static void e(ValueAnimator animator, TimeInterpolator animation) {
        animator.setInterpolator(animation);
    }

    /** The Google account that a sign-in screen's result holds (its failure as an ApiException). */
    public static Task<GoogleSignInAccount> T(Intent data) {
        return GoogleSignIn.getSignedInAccountFromIntent(data);
    }
}
