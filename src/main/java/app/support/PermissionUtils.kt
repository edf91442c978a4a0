package app.support

import android.content.Context
import androidx.core.content.ContextCompat

/** Permission checks under the name that the network check calls. */
object PermissionUtils {
    fun check(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
