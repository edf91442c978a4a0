package tracking

import analytics.ProfileSection
import app.di2.ComponentRegistry

/*
 * The analytics calls of the Home page: each event goes to the analytics manager of the app's
 * registry (ComponentRegistry), as the other pages send theirs.
 */

fun logEvent(section: ProfileSection) = ComponentRegistry.Holder.instance.tracker().track(section)

fun logEventWithUrl(section: ProfileSection, url: String) = ComponentRegistry.Holder.instance.tracker().track(section, url)
