package u;

/** Coil's image loader under the short name that the shrunk code calls. */
public final class c_2 {

    private c_2() {
    }

    /** Coil's image loader of the app (Context.imageLoader). */
    public static y1.f_2 o(android.content.Context context) {
        return new y1.f_2(coil.Coil.imageLoader(context));
    }
}
