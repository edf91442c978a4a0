/*
 * Lets the user type or pick a query and turns it into a browser tab. Each edit sends the text and
 * a language code to SearchViewModel, and three observed LiveData streams drive the suggestion
 * list, the horizontal history row, and the current search engine and user agent. Suggestion
 * clicks, history clicks and search() all call TabManager.openTab with SearchTabCallback(this),
 * whose result reaches openTabInBrowser, which launches BrowserActivity for a result. The
 * incognito flag read from the intent applies to every tab opened here. onDestroy detaches and
 * nulls the adapters and the launcher, so later safe calls on them do nothing.
 */
package com.tv.browser.open.search

import app.ui.list.HistoryAdapter
import app.ui.list.SuggestionAdapter
import analytics.AnalyticsComponent
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodSubtype
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BindingActivity
import com.google.firebase.firestore.core.e_2
import com.tv.browser.open.R
import com.tv.browser.open.common.model.History
import com.tv.browser.open.common.model.HistoryType
import com.tv.browser.open.common.model.Suggestion
import contract.VoiceRecognitionContract
import databinding.ActivitySearchBinding
import events.ProfileSection
import extensions.hideKeyboard
import extensions.setOnClickListenerSafe
import extensions.showKeyboardDelayed
import logging.AppLogger
import app.model.SearchEngine
import options.SearchOptions
import parentcontrol.ParentControlEditorActionListener
import search.SearchComponent
import search.SearchTabCallback
import app.search.SearchViewModel
import app.main2.TabManager
import app.base2.b
import app.base2.getAppProvider
import app.base2.getViewModelFactory
import app.model.OpenUrlData
import com.tv.browser.open.browse.BrowserActivity
import com.tv.browser.open.common.model.WebTabState
import java.util.Locale
import java.net.URLEncoder

class SearchActivity : BindingActivity<ActivitySearchBinding>() {

    /**
     * Used until settingsLiveData delivers; search() and suggestion clicks append the URL-encoded
     * query to its searchUrl.
     */
    private var searchEngine = SearchEngine(
        "Bing",
        R.drawable.ic_search_engine_bing,
        "https://www.bing.com/search?q="
    )

    /**
     * Passed to BrowserActivity in openTabInBrowser; replaced when the settings name an entry of
     * SearchOptions.userAgents.
     */
    private var userAgent =
        "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36"

    /**
     * Nullable so onDestroy can drop it. A tapped suggestion title is URL-encoded as UTF-8, so
     * "cat videos" becomes "cat+videos" after the engine's searchUrl.
     */
    private var suggestionAdapter: SuggestionAdapter? = SuggestionAdapter(
        object : SuggestionAdapter.SuggestionClickListener {
            override fun onItemClick(suggestion: Suggestion) {
                AnalyticsComponent.get().provider.get().logClick(ProfileSection.SearchSuggestionItem)
                openSearchUrl(searchEngine.searchUrl + URLEncoder.encode(suggestion.title, "UTF-8"))
            }
        }
    )

    /**
     * A history entry opens its stored URL as-is, without going through the search engine.
     */
    private var historyAdapter: HistoryAdapter? = HistoryAdapter(
        object : HistoryAdapter.HistoryClickListener {
            override fun onItemClick(history: History) {
                AnalyticsComponent.get().provider.get().logClick(ProfileSection.RecentlyViewedItem)
                openSearchUrl(history.url)
            }
        }
    )

    /**
     * Registered while the activity is constructed, as the Activity Result API requires before the
     * activity starts; openTabInBrowser launches it and onDestroy unregisters it.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(
        VoiceRecognitionContract(),
        e_2(this, 16)
    )

    private val viewModel: SearchViewModel by viewModels { getViewModelFactory() }

    override val component by lazy { SearchComponent.get(getAppProvider()) }

    /**
     * Device locale language set in onCreate, used when the keyboard reports no language;
     * lateinit, so reading it before onCreate throws.
     */
    private lateinit var language: String

    /**
     * Read from the "incognitoSearch" intent extra in onCreate; false when the extra is absent.
     */
    private var incognito = false

    override fun createBinding(): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }

    override fun onViewReady() {
        // An empty suggestion list hides the suggestion layer and its list and shows the recently
        // viewed row in their place; a non-empty list does the reverse.
        observe(viewModel.suggestionsLiveData) {
            val isSuggestionListEmpty = it.isEmpty()
            with(b) {
                suggestionLayer.visibility = if (isSuggestionListEmpty) View.GONE else View.VISIBLE
                suggestionAdapter?.submitList(it)
                if (isSuggestionListEmpty) {
                    suggestionsRecyclerView.setBackgroundColor(Color.TRANSPARENT)
                } else {
                    suggestionsRecyclerView.setBackgroundColor(resources.getColor(R.color.suggestions_list_bg, null))
                }
                // The incognito hint is only shown while there are no suggestions.
                containerIncognito.visibility = if (isSuggestionListEmpty && incognito) View.VISIBLE else View.GONE
                suggestionsRecyclerView.visibility =
                    if (isSuggestionListEmpty) View.GONE else View.VISIBLE
                recentlyViewedRecyclerView.visibility =
                    if (isSuggestionListEmpty) View.VISIBLE else View.GONE
            }
        }
        // An unknown engine title falls back to the entry titled "Bing", which must exist in
        // SearchOptions.engines or the !! throws; an unknown user agent falls back to the same
        // string the field starts with.
        observe(viewModel.settingsLiveData){ settings->
            searchEngine = SearchOptions.engines.firstOrNull { it.title == settings.searchEngine } ?: SearchOptions.engines.firstOrNull { it.title == "Bing" }!!
            userAgent = SearchOptions.userAgents.firstOrNull { it.title == settings.userAgent }?.value
                ?: "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36"
            b.imgSearchEngine.setImageResource(searchEngine.defaultIconRes)
        }
        observe(viewModel.historyLiveData) {
            // History is always submitted to the adapter. The history row's visibility is only
            // changed while no suggestions are shown.
            val isSuggestionListEmpty = suggestionAdapter?.currentList?.isEmpty() == true
            historyAdapter?.submitList(it)
            if (isSuggestionListEmpty) {
                // An empty history hides the row even while no suggestions are shown.
                b.recentlyViewedRecyclerView.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Opens the typed text as a URL, or searches for it with the selected search engine.
     */
    fun search(): Boolean {
        // Holds the raw typed text, which may be a URL or a plain query.
        val url = b.searchText.text.toString()
        return if (url.isNotBlank()) {
            hideKeyboard(b.searchText)
            // Text matching Patterns.WEB_URL, such as "example.com", is opened unchanged; anything
            // else, such as "weather today", becomes searchUrl plus "weather+today" and logs the
            // engine's title. Blank text opens nothing and returns false.
            val fullUrl = if (Patterns.WEB_URL.matcher(url).matches()) {
                url
            } else {
                AnalyticsComponent.get().provider.get().logSearchEngine(searchEngine.title)
                searchEngine.searchUrl + URLEncoder.encode(url, "UTF-8")
            }
            TabManager.openTab(
                fullUrl,
                tabType = HistoryType.Anime,
                privateMode = incognito,
                callback = SearchTabCallback(this)
            )
            true
        } else {
            false
        }
    }

    /** Opens a tab that this screen made in the browser, started for its result (SearchTabCallback). */
    fun openTabInBrowser(openUrlData: OpenUrlData, webTab: WebTabState) {
        // The tab id, incognito flag and type come from webTab and only the URL from openUrlData;
        // after onDestroy the launcher is null and nothing launches.
        activityResultLauncher?.launch(
            BrowserActivity.createIntent(this, openUrlData.url, webTab.id, webTab.isIncognito, webTab.type, userAgent)
        )
    }

    /**
     * Opens a URL with the same tab type, private mode and callback as search().
     */
    private fun openSearchUrl(url: String) {
        TabManager.openTab(url, tabType = HistoryType.Anime, privateMode = incognito, callback = SearchTabCallback(this))
    }

    /**
     * Returns the current keyboard subtype's language tag, or null when the lookup throws; a null
     * subtype also throws when assigned to the non-null local and is caught here.
     */
    private fun getLanguageCode(context: Context): String? {
        return try {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val subtype: InputMethodSubtype = imm.currentInputMethodSubtype
            subtype.languageTag
        } catch (e: Exception) {
            AppLogger.logError("Error while getting keyboard language", e)
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        language = Locale.getDefault().language
        // Read before any tab can be opened, since every openTab call passes it as privateMode.
        incognito = intent.getBooleanExtra("incognitoSearch", false)

        // Scrolls the history row back to its first item whenever items are inserted into it.
        historyAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(
                positionStart: Int,
                itemCount: Int,
            ) {
                b.recentlyViewedRecyclerView.scrollToPosition(0)
            }
        })
        with (b.suggestionsRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = suggestionAdapter
        }
        with (b.recentlyViewedRecyclerView) {
            // History scrolls horizontally, while suggestions use the default vertical layout
            // above.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = historyAdapter
        }
        // Tapping the bar reopens the keyboard on the text field.
        b.searchBar.setOnClickListenerSafe {
            b.searchText.showKeyboardDelayed()
            b.searchText.requestFocus()
        }
        // Passes the same variant number as DEFAULT_VALUE.
        b.searchText.setOnEditorActionListener(ParentControlEditorActionListener(this, 1))
        b.imgSearch.setOnClickListenerSafe {
            search()
        }
        // The keyboard opens and the field takes focus as soon as the screen is created.
        b.searchText.showKeyboardDelayed()
        b.searchText.requestFocus()
        b.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            // Every edit, including clearing the field, sends the whole text to the view model;
            // the keyboard's language is preferred, and a null or blank one falls back to the
            // locale language captured in onCreate.
            override fun afterTextChanged(s: Editable?) {
                val language = getLanguageCode(this@SearchActivity)
                if (!language.isNullOrBlank()) {
                    viewModel.onSearchTextChanged(s.toString(), language)
                } else {
                    viewModel.onSearchTextChanged(s.toString(), this@SearchActivity.language)
                }
                // A Boolean despite its name: true when the text has any non-blank character. When
                // it is false, the clear and search buttons are hidden or cannot take focus, so
                // D-pad navigation skips them.
                val searchTextLength = !s.isNullOrBlank()
                b.imgClear.visibility = if (searchTextLength) View.VISIBLE else View.GONE
                b.imgClear.isFocusable = searchTextLength
                b.imgClear.isFocusableInTouchMode = searchTextLength
                b.imgSearch.isFocusable = searchTextLength
                b.imgSearch.isFocusableInTouchMode = searchTextLength
            }
        })
    }

    override fun getComponentOwner(): SearchComponent {
        return component
    }

    /**
     * Detaches the adapters from the views before nulling them and unregisters the launcher before
     * super.onDestroy, so no callback reaches this activity afterwards.
     */
    override fun onDestroy() {
        b.suggestionsRecyclerView.adapter = null
        b.recentlyViewedRecyclerView.adapter = null
        suggestionAdapter = null
        historyAdapter = null
        incognito = false
        activityResultLauncher?.unregister()
        activityResultLauncher = null
        super.onDestroy()
    }

    companion object {
        /** The editor-action listener's variant for this screen (the add-site screen's is 0). */
        const val DEFAULT_VALUE = 1
    }
}
