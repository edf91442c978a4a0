package logging

import timber.log.Timber

/**
 * The app's one logger. Every call goes to Timber, which writes through the tree that
 * TvApplication plants (LogTree).
 */
object AppLogger {

    /** The same object, under the names its Java and Kotlin callers use. */
    @JvmField
    val instance: AppLogger = this

    @JvmField
    val logger: AppLogger = this

    @JvmStatic
    fun e(t: Throwable) {
        Timber.e(t)
    }

    @JvmStatic
    @JvmOverloads
    fun error(t: Throwable, message: String? = null) {
        Timber.e(t, message)
    }

    @JvmStatic
    fun logError(t: Throwable, message: String?) {
        Timber.e(t, message)
    }

    /** logError with the message first, as the search screen calls it. */
    @JvmStatic
    fun logError(message: String?, t: Throwable) = logError(t, message)

    @JvmStatic
    fun warn(t: Throwable, message: String?) {
        Timber.w(t, message)
    }

    @JvmStatic
    fun w(t: Throwable, message: String?) {
        Timber.w(t, message)
    }

    @JvmStatic
    fun d(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun debug(message: String) {
        Timber.d(message)
    }
}
