package logging

import timber.log.Timber

/**
 * The Timber tree that TvApplication plants: every message goes to the Android log, tagged with
 * the calling class.
 */
class LogTree : Timber.DebugTree()
