package com.tv.browser.open.browse.view

import actions.ActionListener
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import app.binding.ViewBrowseActionsBinding
import app.browse.tabs.WebTabAdapter
import app.main2.TabManager
import com.bumptech.glide.Glide
import com.tv.browser.open.R
import com.tv.browser.open.common.model.WebTabState

/**
 * The browser's actions panel over the page: back, forward, reload, the URL field, home, search,
 * close tab, incognito, bookmark, dark mode, zoom and screenshot buttons, and the strip of open
 * tabs (urlList, through app.browse.tabs.WebTabAdapter: a chosen tab goes to onTabSelected). Each
 * control reports to the ActionListener that BrowserActivity sets.
 */
class BrowseActionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val viewBinding: ViewBrowseActionsBinding =
        ViewBrowseActionsBinding.inflate(LayoutInflater.from(context), this)

    private var actionListener: ActionListener? = null
    private var incognito = false
    
    /** The favicon shown beside the URL; updateFavicon loads it. */
    var faviconUrl: String? = null

    /** Set when the page is destroyed: nothing is loaded into the panel after that. */
    var storageDestroyed = false

    var toolsLayout: View? = viewBinding.actionsLayout

    var fadeAnimation: Animation? = null

    init {
        with(viewBinding) {
            urlList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            urlList.adapter = WebTabAdapter { tab -> onTabSelected(tab) }
            backButton.setOnClickListener { actionListener?.onBackClicked() }
            forwardButton.setOnClickListener { actionListener?.onForwardClicked() }
            reloadButton.setOnClickListener { actionListener?.onReloadClicked() }
            homeButton.setOnClickListener { actionListener?.onHomeClicked() }
            searchButton.setOnClickListener { actionListener?.onSearchClicked() }
            closeButton.setOnClickListener { actionListener?.onCloseClicked() }
            incognitoButton.setOnClickListener { actionListener?.onIncognitoToggled() }
            bookmarkButton.setOnClickListener { actionListener?.onBookmarkClicked() }
            darkModeButton.setOnClickListener { actionListener?.onDarkModeClicked() }
            zoomInButton.setOnClickListener { actionListener?.onZoomInClicked() }
            zoomOutButton.setOnClickListener { actionListener?.onZoomOutClicked() }
            screenshotButton.setOnClickListener { actionListener?.onScreenshotClicked() }
            urlText.setOnEditorActionListener { _, actionId, event ->
                val enter = event != null && event.action == KeyEvent.ACTION_DOWN &&
                    event.keyCode == KeyEvent.KEYCODE_ENTER
                if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE || enter) {
                    submitUrl()
                    true
                } else {
                    false
                }
            }
        }
    }

    /** A typed address without a scheme is taken as https. */
    private fun submitUrl() {
        val typed = viewBinding.urlText.text.toString().trim()
        if (typed.isEmpty()) return
        actionListener?.onUrlEntered(if (typed.contains("://")) typed else "https://$typed")
    }

    fun setActionListener(listener: ActionListener) {
        actionListener = listener
    }

    fun setIsAddedToBookmarks(added: Boolean) {
        viewBinding.bookmarkButton.isActivated = added
    }

    fun updateDarkMode(enabled: Boolean) {
        viewBinding.darkModeButton.isActivated = enabled
    }

    fun setZoomPercent(percent: Int) {
        viewBinding.zoomText.text = context.getString(R.string.browse_zoom_percent, percent)
    }

    /** The strip then lists the incognito tabs instead of the regular ones. */
    fun setIncognito(isIncognito: Boolean) {
        incognito = isIncognito
        viewBinding.incognitoButton.isActivated = isIncognito
        updateTabs()
    }

    fun updateFavicon() {
        if (storageDestroyed) return
        Glide.with(viewBinding.favicon)
            .load(faviconUrl)
            .placeholder(R.drawable.ic_safe_browse_enabled)
            .error(R.drawable.ic_safe_browse_enabled)
            .into(viewBinding.favicon)
    }

    /** The tabs the strip shows: TabManager's tabs of the current mode, the current tab first. */
    val shownTabs: List<WebTabState>
        get() = ArrayList(if (incognito) TabManager.incognitoTabs else TabManager.tabs)

    /** Shows the tabs of the current mode in the strip. */
    fun updateTabs() {
        if (storageDestroyed) return
        (viewBinding.urlList.adapter as? ListAdapter<WebTabState, *>)?.submitList(shownTabs)
    }

    /** A tab chosen in the strip. */
    fun onTabSelected(tab: WebTabState) {
        actionListener?.onTabSelected(tab)
    }
}
