package com.tv.browser.open.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.LayoutToolbarBinding
import app.model.SearchEngine
import com.tv.browser.open.R
import injection.BrowserDataHolder
import session.AuthSession
import toolbar.ToolbarAction

/**
 * The toolbar above the pages of the main and profile screens: the search field (with the chosen
 * engine's logo), Incognito, TV, Bonus, the account button and the ad-block shield. A click reports
 * its ToolbarAction; left and right move between the buttons, and a move past either end is left
 * to the screen.
 */
class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: LayoutToolbarBinding
    private var listener: ((ToolbarAction) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.layout_toolbar, this)
        binding = LayoutToolbarBinding.bind(this)
        bindAction(binding.btnSearch, ToolbarAction.Search)
        bindAction(binding.btnIncognito, ToolbarAction.Incognito)
        bindAction(binding.btnTv, ToolbarAction.TV)
        bindAction(binding.btnBonus, ToolbarAction.Bonus)
        bindAction(binding.btnProfile, ToolbarAction.Account)
        bindAction(binding.btnShield, ToolbarAction.Shield)
    }

    private fun bindAction(view: View, action: ToolbarAction) {
        view.setOnClickListener { listener?.invoke(action) }
    }

    /** The one listener of the toolbar's clicks. */
    fun setOnClickListened(listener: (ToolbarAction) -> Unit) {
        this.listener = listener
    }

    /** Shows the engine's logo in the search field. */
    fun setSearchEngine(engine: SearchEngine) {
        binding.searchEngineLogo.setImageResource(engine.defaultIconRes)
    }

    fun setLogo(engine: SearchEngine) = setSearchEngine(engine)

    /** Shows whether ad blocking is on. */
    fun setAdBlock(enabled: Boolean) {
        binding.btnShield.binding.label.setText(if (enabled) R.string.toolbar_shield_on else R.string.toolbar_shield_off)
    }

    /**
     * Shows the signed-in account's initial on the account button, or the plain button when there is
     * none (a signed-out account comes as a copy with isLoggedIn false).
     */
    fun setAuthSession(session: AuthSession?) {
        if (session != null && session.isLoggedIn && session.email.isNotEmpty()) {
            binding.btnProfile.bindAccount(session)
        } else {
            binding.btnProfile.showAvatar()
        }
    }

    /** Shows the account of state, or the one the app holds now when state is not an account. */
    fun updateState(state: Any?) {
        setAuthSession(state as? AuthSession ?: BrowserDataHolder.getInstance().authSession)
    }

    /** The view that takes focus when focus comes to the toolbar: the search field. */
    fun getFocusView(): View = binding.btnSearch

    fun getFocusTarget(): View = getFocusView()

    override fun focusSearch(focused: View?, direction: Int): View? {
        if (focused != null && (direction == FOCUS_LEFT || direction == FOCUS_RIGHT)) {
            FocusFinder.getInstance().findNextFocus(this, focused, direction)?.let { return it }
        }
        return super.focusSearch(focused, direction)
    }
}
