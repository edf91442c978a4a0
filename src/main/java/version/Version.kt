package version

/**
 * A dotted version number such as "1.0.39", compared part by part as numbers; a missing part
 * counts as 0. A part that is not a number throws NumberFormatException.
 */
class Version(version: String) : Comparable<Version> {
    private val parts = version.trim().split('.').map { it.toInt() }

    override fun compareTo(other: Version): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val a = parts.getOrElse(i) { 0 }
            val b = other.parts.getOrElse(i) { 0 }
            if (a != b) return if (a < b) -1 else 1
        }
        return 0
    }
}
