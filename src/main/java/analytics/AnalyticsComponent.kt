package analytics

import app.di2.ComponentRegistry
import javax.inject.Provider
import tabs.Tab

/** The analytics manager of the app's registry, as the search screen reaches it: get().provider.get(). */
object AnalyticsComponent {
    @JvmStatic
    fun get(): AnalyticsComponent = this

    val provider: Provider<Tab> = Provider { ComponentRegistry.Holder.instance.tracker() }
}
