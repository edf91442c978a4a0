package app.main

/**
 * A page of the main screen's pager. The main screen calls refresh when the page is selected.
 * The pages implement it under the other names below, each of which is this interface.
 */
interface Refreshable {
    fun refresh()
}
