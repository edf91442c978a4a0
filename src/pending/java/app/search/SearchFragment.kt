package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base2.BindingFragment
import app.main2.MainComponent
import com.tv.browser.open.R

/**
 * Stand-in (src/pending, see README): the build uses it only while no source of app.search.SearchFragment is in
 * the build, so that the main screen's pager compiles. It shows the page's name and that the page
 * is not in the build yet.
 */
class SearchFragment : BindingFragment<ViewBinding>() {
    override val component by lazy { MainComponent.get(appProvider) }

    override fun createBinding(view: View) = ViewBinding { view }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.pending_screen, container, false).also {
            it.findViewById<android.widget.TextView>(R.id.title).text = getString(R.string.pending_screen, "SearchFragment")
        }
}
