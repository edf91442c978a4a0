package navigation

import app.main.Refreshable

/** The main screen's page interface for the Recent page, told when it is selected again. */
interface SectionHost : Refreshable {
    fun onSectionReselected()

    override fun refresh() = onSectionReselected()
}
