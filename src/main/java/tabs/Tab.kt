package tabs

import analytics.AnalyticsTracker
import analytics.ProfileSection

/**
 * The analytics manager: hands each screen, item, search-engine and visited-domain event to every
 * tracker it holds.
 */
class Tab(private val trackers: Set<AnalyticsTracker>) {

    /** A screen or section was shown. */
    fun register(section: ProfileSection) {
        trackers.forEach { it.logEvent(section) }
    }

    fun track(event: ProfileSection) {
        trackers.forEach { it.logEvent(event) }
    }

    fun track(event: ProfileSection, item: String) {
        trackers.forEach { it.logEventWithItem(event, item) }
    }

    /** An item was chosen (a suggestion, a recently viewed page). */
    fun logClick(event: ProfileSection) = track(event)

    fun logSearchEngine(searchEngine: String) {
        trackers.forEach { it.logSearchEngine(searchEngine) }
    }

    fun logDomain(domain: String) {
        trackers.forEach { it.logVisitedDomain(domain) }
    }

    /** A user action (an event that names no screen). */
    fun handle(event: ProfileSection) = track(event)
}
