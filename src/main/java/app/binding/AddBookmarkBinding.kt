package app.binding

import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.tv.browser.open.presentation.view.IconButton

/**
 * View binding of R.layout.activity_add_bookmark, as AddBookmarkActivity.createBinding builds it:
 * the two buttons and the name and URL fields.
 */
class AddBookmarkBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnCancel: IconButton,
    @JvmField val btnSave: IconButton,
    @JvmField val name: EditText,
    @JvmField val url: EditText
) : ViewBinding {
    override fun getRoot(): View = rootView
}
