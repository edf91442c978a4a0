package app.main

/** The main screen's page interface for the Popular page, which reloads its data when selected. */
interface SectionHost : Refreshable {
    fun loadData()

    override fun refresh() = loadData()
}
