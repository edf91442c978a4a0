package hosts

import adblock.loadAdBlock
import android.content.Context
import java.util.Collections

/**
 * The ad-block host list, loaded from the asset that ships with the app. A request is blocked
 * when its host, or a domain above it, is on the list.
 */
class Hosts {

    /** Loads the list again when it was cleared (MainActivity clears it when it is destroyed). */
    fun checkCache(context: Context) {
        if (hosts.isEmpty()) {
            loadAdBlock(context)
        }
    }

    companion object {

        /** Set once the list has been loaded. */
        @JvmStatic
        var instance: Hosts? = null

        @JvmStatic
        val hosts: MutableSet<String> = Collections.synchronizedSet(HashSet())

        @JvmStatic
        fun isBlocked(host: String?): Boolean {
            var domain = host?.lowercase() ?: return false
            while (true) {
                if (hosts.contains(domain)) return true
                val dot = domain.indexOf('.')
                if (dot < 0) return false
                domain = domain.substring(dot + 1)
            }
        }
    }
}
