package app.downloads

/** Java's String.concat, which the downloads screens call and Kotlin's String doesn't show. */
internal fun String.concat(str: String): String = this + str
