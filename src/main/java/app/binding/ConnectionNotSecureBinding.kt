package app.binding

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.skydoves.expandablelayout.ExpandableLayout
import com.tv.browser.open.presentation.view.IconButton

/**
 * View binding of fragment_connection_not_secure (the insecure-connection warning), as AGP would
 * generate it; ConnectionNotSecureActivity.createBinding finds the views.
 */
class ConnectionNotSecureBinding(
    val rootView: ConstraintLayout,
    @JvmField val btnBackToSecurity: IconButton,
    @JvmField val btnHome: IconButton,
    @JvmField val label: TextView,
    @JvmField val readMoreExpandable: ExpandableLayout,
    @JvmField val scrollView: ScrollView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
