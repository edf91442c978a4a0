package common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * The app's small helpers under the one short class name that the shrunk code calls them by
 * (like androidx.navigation.t_2). Each area adds the members its code calls.
 */
public final class e0_2 {

    private e0_2() {
    }

    /** Shows message in a short toast. */
    public static void R(Context context, String message) {
        BitmapUtils.showToast(context, message);
    }

    /** A bitmap as the Base64 text of its PNG, as the rows keep screenshots. */
    public static String V(Bitmap bitmap) {
        return BitmapUtils.convert(bitmap);
    }

    /** The capacity of a hash map that holds size entries without growing. */
    public static int L(int size) {
        return kotlin.collections.MapsKt.mapCapacity(size);
    }

    /** The drawable of a resource, or null when there is none. */
    public static Drawable v(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
