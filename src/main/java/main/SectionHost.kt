package main

import app.main.Refreshable

/** The main screen's page interface for the Bookmarks page, told when it is selected. */
interface SectionHost : Refreshable {
    fun onSectionSelected()

    override fun refresh() = onSectionSelected()
}
