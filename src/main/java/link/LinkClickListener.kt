package link

import android.view.View
import io.noties.markwon.LinkResolver

/**
 * A click on a link of a Markdown text: Markwon hands each clicked link to its configuration's
 * LinkResolver, which this is (CallbackDispatcher opens the link in the single web view screen).
 */
interface LinkClickListener : LinkResolver {
    fun onLinkClick(view: View, link: String)

    override fun resolve(view: View, link: String) = onLinkClick(view, link)
}
