/*
 * Shows the saved bookmarks as a four-column TV grid, with an empty-state panel when there are
 * none. The list comes from the bookmark view model's live data, which is observed once the view
 * is ready. Clicking a bookmark offers to open it or delete it. Delete-all confirms first, and
 * add-new starts AddBookmarkActivity. The adapter, the hasLoaded flag and the result launcher are
 * shared across callbacks and torn down in onDestroyView and onDestroy.
 */
package bookmark

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base2.BindingFragment
import app.bookmarks.ui.BookmarkAdapter
import com.tv.browser.open.R
import com.google.firebase.firestore.core.CallbackDispatcher
import com.tv.browser.open.bookmark.AddBookmarkActivity
import com.tv.browser.open.common.model.Bookmark
import com.tv.browser.open.recyclerview.TvGridLayoutManager
import databinding.BookmarksBinding
import di.ComponentOwner
import dialogs.showBookmarkDialog
import extensions.setOnClickListenerSafe
import main.SectionHost
import profile.ProfileSection
import viewmodel.MainViewModel

class BookmarkFragment : BindingFragment<BookmarksBinding>(), SectionHost, BookmarkAdapter.OnBookmarkClickListener {
    override val section: ProfileSection = ProfileSection.BookmarkSection

    /**
     * Stays false until the current view gets its first list, so an empty first list is told apart
     * from a list emptied later by a delete.
     */
    private var hasLoaded = false

    /**
     * Nullable so onDestroy can drop it; the observer reaches it with ?., so a list that arrives
     * after that point does nothing.
     */
    private var adapter: BookmarkAdapter? = BookmarkAdapter(this)

    /**
     * Registered while the fragment is being constructed, as the result API requires; the browser's
     * result (a section to show, or a tab closed) goes to CallbackDispatcher.
     */
    @JvmField var activityLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            CallbackDispatcher(this, 3).onActivityResult(it)
        }

    val bookmarkViewModel: BookmarkViewModel by viewModels { viewModelFactory() }

    // The component is created once and shared through its companion holder
    private val bookmarkComponent by lazy {
        val appProvider = appProvider()
        // The first fragment to get here creates the shared component; later ones reuse it and
        // leave the provider fetched above unused.
        if (BookmarkComponent.instance == null) {
            BookmarkComponent.instance = BookmarkComponentImpl(appProvider)
        }
        BookmarkComponent.instance as BookmarkComponent
    }

    private val mainViewModel by activityViewModels<MainViewModel>()

    /** The same view model, as OpenInBrowserLambda reads it (its settings pick the user agent). */
    @JvmField val addBookmarkViewModel: Lazy<MainViewModel> = lazy { mainViewModel }

    override val component: ComponentOwner get() = bookmarkComponent

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_bookmarks, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Four columns per row, laid out by the TV-aware grid manager.
        binding.recyclerView.layoutManager = TvGridLayoutManager(requireContext(), 4)
        binding.recyclerView.adapter = adapter

        binding.btnDeleteAll.setOnClickListenerSafe {
            createDeleteBookmarkDialog().show()
        }

        binding.btnAddNew.setOnClickListenerSafe {
            val intent = Intent(requireContext(), AddBookmarkActivity::class.java)
            startActivity(intent)
        }
    }

    override fun createBinding(view: View): BookmarksBinding = BookmarksBinding.bind(view)

    override fun onViewReady() {
        observe(bookmarkViewModel.bookmarksLiveData) {
            // Live data can still deliver while the fragment is detaching, and binding and focus
            // calls need it attached.
            if (!isAdded) {
                return@observe
            }

            val isEmpty = it.isEmpty()
            adapter?.submitList(it)

            // If the first list is empty, nothing moves, because hasLoaded is still false. If a
            // later list is empty (for example after delete-all), hasLoaded is true, so focus goes
            // to the add button.
            if (isEmpty && hasLoaded) {
                binding.btnAddNew.requestFocus()
            }

            // Exactly one of the grid and the empty panel is visible at a time.
            binding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
            binding.containerEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE

            hasLoaded = true
        }
    }

    override fun onSectionSelected() {
    }

    private fun createDeleteBookmarkDialog(): AlertDialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.delete_bookmarks_dialog_message))
            .setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(getString(R.string.yes)) { _, _ -> deleteBookmarks() }
            .create()
        // When the dialog opens, focus lands on cancel rather than yes, so the destructive choice
        // needs a deliberate move.
        dialog.setOnShowListener { dialog.getButton(AlertDialog.BUTTON_NEGATIVE).requestFocus() }
        return dialog
    }

    private fun deleteBookmarks() {
        bookmarkViewModel.onButtonDeleteAllClicked()
    }

    override fun onBookmarkClick(bookmark: Bookmark) {
        // A click can arrive after detach; the dialog needs an attached context.
        if (!isAdded) {
            return
        }

        requireContext().showBookmarkDialog(
            openBookmark = { openBookmark(bookmark) },
            deleteBookmark = { bookmarkViewModel.onDeleteBookmarkClicked(bookmark) },
            onCancel = {}
        )
    }

    private fun openBookmark(bookmark: Bookmark) {
        if (!isAdded) {
            return
        }

        // Opening is handed to OpenBookmarkLambda, which gets this fragment and the bookmark.
        OpenBookmarkLambda(this, bookmark).invoke()
    }

    override fun onDestroy() {
        adapter = null

        // Unregisters the launcher so no result is delivered to a destroyed fragment.
        activityLauncher?.unregister()
        activityLauncher = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaches the adapter, which outlives the view, from the old RecyclerView before that
        // view is released.
        binding.recyclerView.adapter = null
        // A new view's first list is a first load again (the pager rebuilds this page's view while
        // the rail has the focus).
        hasLoaded = false
        super.onDestroyView()
    }

    companion object {}
}
