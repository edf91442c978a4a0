package u;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics checks under the short name and members that the shrunk Java code calls. */
public final class c_2 {

    private c_2() {
    }

    /** checkNotNullParameter */
    public static void i(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue */
    public static void h(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** areEqual */
    public static boolean d(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** checkNotNull */
    public static void f(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** The ad-block check of the web views (adblock.shouldBlockRequest) under its short name. */
    /** Coil's image loader of the app (Context.imageLoader). */
    public static y1.f_2 o(android.content.Context context) {
        return new y1.f_2(coil.Coil.imageLoader(context));
    }

    public static final class u_3 {

        private u_3() {
        }

        public static boolean p(android.webkit.WebResourceRequest request) {
            return adblock.AdBlockKt.shouldBlockRequest(request);
        }
    }
}
