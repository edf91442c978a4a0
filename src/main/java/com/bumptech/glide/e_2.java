package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * The app's drawable-to-bitmap helpers under the short class name that the shrunk code calls them
 * by (BrowserActivity loads its pointer images through them).
 */
public final class e_2 {

    private e_2() {
    }

    /** The pointer image: the drawable drawn at its own size, or null without one. */
    public static Bitmap q(Context context, Drawable drawable) {
        return toBitmap(drawable);
    }

    /** The pressed pointer image, drawn the same way. */
    public static Bitmap r(Context context, Drawable drawable) {
        return toBitmap(drawable);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
