package app.main

/** The main screen's page interface for the News page, which reloads the news when selected. */
interface SectionOwner : Refreshable {
    fun loadNews()

    override fun refresh() = loadNews()
}
