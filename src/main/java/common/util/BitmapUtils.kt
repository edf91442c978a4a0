package common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.widget.Toast
import androidx.fragment.app.Fragment
import java.io.ByteArrayOutputStream

/**
 * Small helpers shared across the app: bitmaps kept as text (the Base64 of a PNG, as the
 * database's TEXT columns store favicons, screenshots and thumbnails), toasts, bundles and class
 * names. An instance is also the application module that TvApplication hands to the app
 * component.
 */
class BitmapUtils {

    companion object {

        /** A bitmap as the Base64 text of its PNG. */
        @JvmStatic
        fun toBytes(bitmap: Bitmap): String {
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
        }

        @JvmStatic
        fun convert(bitmap: Bitmap): String = toBytes(bitmap)

        /** The bitmap that toBytes wrote, or null when the text holds no image. */
        @JvmStatic
        fun decodeBitmap(text: String): Bitmap? {
            return try {
                val bytes = Base64.decode(text, Base64.DEFAULT)
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        @JvmStatic
        fun decode(text: String): Bitmap? = decodeBitmap(text)

        @JvmStatic
        fun toBitmap(text: String): Bitmap? = decodeBitmap(text)

        @JvmStatic
        fun showToast(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun showMessage(context: Context, message: String) {
            showToast(context, message)
        }

        @JvmStatic
        fun showMessage(fragment: Fragment, message: String) {
            showToast(fragment.requireContext(), message)
        }

        @JvmStatic
        fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

        @JvmStatic
        fun getClassSimpleName(obj: Any): String = obj.javaClass.simpleName
    }
}

/** The toast helpers as extensions, for the Kotlin callers. */
fun Context.showToast(message: String) = BitmapUtils.showToast(this, message)

fun Context.showMessage(message: String) = BitmapUtils.showMessage(this, message)

fun Fragment.showMessage(message: String) = BitmapUtils.showMessage(this, message)

/** The bitmap that a text column holds (BitmapUtils.toBytes), or null. */
fun String.toBitmap(): Bitmap? = BitmapUtils.decodeBitmap(this)
