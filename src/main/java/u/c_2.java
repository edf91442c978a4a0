package u;

/** Coil's image loader and the web views' ad-block check under the short names that the shrunk code calls. */
public final class c_2 {

    private c_2() {
    }

    /** Coil's image loader of the app (Context.imageLoader). */
    public static y1.f_2 o(android.content.Context context) {
        return new y1.f_2(coil.Coil.imageLoader(context));
    }

    /** The ad-block check of the web views (adblock.shouldBlockRequest) under its short name. */
    public static final class u_3 {

        private u_3() {
        }

        public static boolean p(android.webkit.WebResourceRequest request) {
            return adblock.AdBlockKt.shouldBlockRequest(request);
        }
    }
}
