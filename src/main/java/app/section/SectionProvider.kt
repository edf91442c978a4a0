package app.section

import app.main.Refreshable
import di2.AppComponent

/** The main screen's page interface for the Anime page, which reloads its data when selected. */
interface SectionProvider : Refreshable {
    val appComponent: AppComponent

    fun loadData()

    override fun refresh() = loadData()
}
