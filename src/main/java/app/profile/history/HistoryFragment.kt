/*
 * Shows the user's browsing history as a paged list grouped under day headers, with tap-to-open,
 * per-item delete and a button that opens a bulk-delete screen. Paged history from the view model
 * is wrapped into entry items, date headers are inserted between days, and the result goes to an
 * adapter that lives as long as the fragment. A separate empty flag from the view model swaps the
 * list for an empty container. The view detaches the adapter first; onDestroy then releases the
 * adapter and the launchers.
 */
package app.profile.history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.insertSeparators
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BindingFragment
import app.binding.FragmentProfileHistoryBinding
import app.coroutine.setOnClickListenerSafe
import app.base2.appComponent
import app.main2.TabManager
import com.google.firebase.firestore.core.CallbackDispatcher
import app.profile.ProfileComponent
import app.profile.ProfileComponentImpl
import analytics.ProfileSection
import app.profile.ProfileViewModel
import com.tv.browser.open.R
import com.tv.browser.open.common.model.History
import com.tv.browser.open.common.model.HistoryCategory
import com.tv.browser.open.profile.history.DeleteHistoryActivity
import di2.AppComponent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class HistoryFragment : BindingFragment<FragmentProfileHistoryBinding>() {
    fun getScreen() = ProfileSection.ProfileHistory

    override fun createBinding(view: View) = FragmentProfileHistoryBinding.bind(view)

    override val component get() = profileComponentProvider.value

    override val screenComponent get() = getScreen()

    private val historyViewModel by viewModels<HistoryViewModel> { viewModelFactory() }
    /**
     * Reuses the shared ProfileComponent.instance when it is set; otherwise builds one from the
     * app component and stores it there, so later users get the same instance.
     */
    private val profileComponentProvider = lazy {
        val appProvider: AppComponent = appComponent()
        ProfileComponent.instance
            ?: ProfileComponentImpl(appProvider).also { ProfileComponent.instance = it }
    }
    @JvmField
    val profileViewModel = activityViewModels<ProfileViewModel>()

    /**
     * Created with the fragment, not the view, so it survives view recreation; onDestroyView
     * unlinks it from the RecyclerView and onDestroy drops it.
     */
    private var adapter: HistoryAdapter? = HistoryAdapter(object : HistoryAdapter.HistoryItemListener {
        override fun onItemClick(history: History) {
            TabManager.openTab(
                history.url,
                history.title,
                isIncognito = false,
                onOpened = OpenUrlLambda(this@HistoryFragment)
            )
        }

        override fun onDeleteClick(history: History) {
            historyViewModel.deleteHistory(history)
        }
    })
    @JvmField
    var clearLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 12))
    /**
     * Refreshes the list whenever the delete screen returns, whatever its result code, so removed
     * entries disappear.
     */
    private var deleteLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            adapter?.refresh()
        }

    private val dateFormat = SimpleDateFormat("EEEE, MMMM dd, yyyy")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_profile_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        // The list refresh after this screen closes comes from deleteLauncher's callback.
        binding.btnClearBrowsingData.setOnClickListenerSafe {
            deleteLauncher?.launch(Intent(requireContext(), DeleteHistoryActivity::class.java))
        }

        // These calendars are reused and changed in place by startOfDay on each separator call.
        // calendarToday is created once, so "today" stays the day the view was created.
        val calendarBefore = Calendar.getInstance()
        val calendarAfter = Calendar.getInstance()
        val calendarToday = Calendar.getInstance()

        // Set once the header for today has been inserted
        var flag = false

        viewLifecycleOwner.lifecycleScope.launch {
            historyViewModel.getHistory()
                .map { pagingData -> pagingData.map { HistoryListItem.HistoryEntry(it) } }
                .map { pagingData ->
                    pagingData.insertSeparators<HistoryListItem.HistoryEntry, HistoryListItem> { before, after ->
                        if (before == null) {
                            // The list start gets a header for the first entry's day. The flag
                            // lives in the lambda's closure and is never reset, so the today
                            // branch below stays off for all later emissions.
                            flag = true
                            return@insertSeparators after?.let { HistoryListItem.CategoryEntry(HistoryCategory(dateFormat.format(it.item.date()))) }
                        }
                        if (after == null) {
                            return@insertSeparators null
                        }
                        calendarAfter.time = after.item.date()
                        val afterDate = calendarAfter.startOfDay().time
                        calendarBefore.time = before.item.date()
                        // A header is added only when the later item starts on an earlier day,
                        // which fits newest-first order. For example, before at 09:00 one day and
                        // after at 23:00 the previous day gives afterDate at midnight of the
                        // previous day, below before's midnight, so the previous day's header goes
                        // between them.
                        if (afterDate < calendarBefore.startOfDay().time) {
                            HistoryListItem.CategoryEntry(HistoryCategory(dateFormat.format(Date(afterDate))))
                        } else if (afterDate == calendarToday.startOfDay().time && !flag) {
                            flag = true
                            HistoryListItem.CategoryEntry(HistoryCategory(dateFormat.format(Date())))
                        } else {
                            null
                        }
                    }
                }
                .distinctUntilChanged()
                .collectLatest {
                    // collectLatest cancels an unfinished submitData when newer paging data
                    // arrives.
                    adapter?.submitData(it)
                }
        }
    }

    override fun onViewReady() {
        // True hides the list container and shows the empty one; false does the reverse.
        observe(historyViewModel.flowIsEmpty) {
            binding.run {
                containerData.isVisible = !it
                containerEmpty.isVisible = it
            }
        }
    }

    override fun onDestroyView() {
        // The view dies before the fragment, so this unlinks the longer-lived adapter from the
        // discarded RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        adapter = null
        // Removes both launchers from the activity result registry in the fragment's last
        // lifecycle step.
        clearLauncher?.unregister()
        clearLauncher = null
        deleteLauncher?.unregister()
        deleteLauncher = null
        super.onDestroy()
    }

    companion object {
        /**
         * Zeroes the time-of-day fields of the receiver in place and returns its Date. Callers
         * read .time to compare days as epoch milliseconds.
         */
        private fun Calendar.startOfDay() = apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
    }
}
