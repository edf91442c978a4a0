package app.ui

import app.main.Refreshable

/** A main-screen page that is told when its rail entry is chosen again while it shows. */
interface ComponentOwner : Refreshable {
    fun onReselected()

    override fun refresh() = onReselected()
}
