package util

import android.content.Context
import common.util.BitmapUtils

// The message helpers of common.util under the package that some screens import them from.

fun Context.showMessage(message: String) = BitmapUtils.showMessage(this, message)

fun Context.showToast(message: String) = BitmapUtils.showToast(this, message)

fun Context.toast(message: String) = BitmapUtils.showToast(this, message)
