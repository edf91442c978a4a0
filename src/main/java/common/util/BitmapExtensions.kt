package common.util

import android.graphics.Bitmap

/** The bitmap as the rows store it: the Base64 text of its PNG (BitmapUtils.toBytes). */
fun Bitmap.toByteArray(): String = BitmapUtils.toBytes(this)
