/*
 * Drives MainActivity under Robolectric on a landscape TV configuration by pressing D-pad keys and
 * clicking toolbar buttons. It checks focus, the pager page, started intents, activity results,
 * and what the settings and tab repositories hold. setUp clears the static state the screen shares
 * across tests (MainComponent.instance, the auth session, TabManager's tab lists) and leaves touch
 * mode, so D-pad keys move focus. Each test then calls start(), which builds the activity, gives
 * its window focus, waits for settings and lets animations finish. Started activities are taken
 * one at a time with nextStarted(), and answers come back through receiveResult.
 */
package com.tv.browser.open.main

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.binding.MainBinding
import app.component.ComponentProvider
import app.main2.MainComponent
import app.main2.MainFragment
import app.main2.MainSection
import app.main2.TabManager
import com.tv.browser.open.NoInternetConnectionActivity
import com.tv.browser.open.R
import com.tv.browser.open.common.model.HistoryType
import com.tv.browser.open.common.model.WebTabState
import com.tv.browser.open.data.DataTestSupport
import com.tv.browser.open.data.DataTestSupport.io
import com.tv.browser.open.iptv.IptvActivity
import com.tv.browser.open.presentation.view.IconButton
import com.tv.browser.open.recentbook.RecentBookmarksSupport
import com.tv.browser.open.profile.ProfileActivity
import com.tv.browser.open.reward.presentation.RewardActivity
import com.tv.browser.open.search.SearchActivity
import di2.AppComponent
import injection.BrowserDataHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowViewRootImpl
import java.time.Duration
import app.profile.SettingsCategory
import toolbar.ToolbarAction

/** The main screen from MainActivity, as the splash starts it, on a TV screen driven by D-pad keys. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class MainScreenTest {
    /**
     * Taken from the application in setUp, so tests can seed and read the settings and tab
     * repositories the screen uses.
     */
    private lateinit var component: AppComponent
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * These are getters rather than stored values because a second start() replaces controller,
     * and fragment and binding must follow the new activity.
     */
    private val activity get() = controller.get()
    private val fragment get() = activity.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment
    private val binding: MainBinding get() = MainFragment.getBinding(fragment)

    @Before
    fun setUp() {
        DataTestSupport.restart()
        // These are static and outlive a test. If left set, an earlier test's component, account
        // or tabs would carry into the next.
        MainComponent.instance = null
        BrowserDataHolder.getInstance().authSession = null
        TabManager.tabs.clear()
        TabManager.incognitoTabs.clear()
        val app = RuntimeEnvironment.getApplication()
        DataTestSupport.installProviders(app)
        component = (app as ComponentProvider).component
        // In touch mode, D-pad keys would not move focus as they do on a TV, and every findFocus
        // check relies on key focus.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false)
    }

    private fun start() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Gives the window focus, which the focus checks via findFocus need. If viewRootImpl is
        // null, this step is skipped.
        activity.window.decorView.viewRootImpl?.let { Shadow.extract<ShadowViewRootImpl>(it).callWindowFocusChanged(true) }
        // Tests read labels and flags that come from settings, so start waits for them to load
        // before settling.
        DataTestSupport.runMainUntil { fragment.settingsViewModel.settings.value != null }
        settle()
    }

    /** Lets a second of the main thread's time pass: animations end, and a click counts again. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

    private fun key(code: Int) = RecentBookmarksSupport.key(activity, code)

    private fun focused(): View? = activity.window.decorView.findFocus()

    /**
     * Only a row that is laid out has a view, and the !! fails the test if the row is off screen.
     */
    private fun row(index: Int) = binding.categoriesRecyclerView.layoutManager!!.findViewByPosition(index)!!

    private fun toolbarButton(id: Int): View = binding.containerSearchBar.findViewById(id)

    private fun nextStarted(): Intent? = shadowOf(activity).nextStartedActivity

    /**
     * The title is "Page <id>" and the id also fills the Int field. Only the URL is checked by the
     * tests.
     */
    private fun tab(id: Long, url: String) =
        WebTabState(id, url, "Page $id", null, null, id.toInt(), null, HistoryType.Default, false, null, "")

    // Job 1: the category rail and its pages.

    @Test
    fun focusOnARailRowShowsItsPage() {
        start()
        // Eight rail rows map to pager pages 0 to 7. From row 0, two DOWN presses select row 2,
        // Popular, and the pager follows to page 2.
        assertEquals(8, binding.categoriesRecyclerView.adapter!!.itemCount)
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        DataTestSupport.runMainUntil { binding.mainViewPager.currentItem == 2 }
        assertEquals("Popular", (row(2).findViewById<TextView>(R.id.title)).text)
        // The rail's list is diffed off the main thread before the selected row turns blue.
        DataTestSupport.runMainUntil { row(2).findViewById<TextView>(R.id.title).currentTextColor == activity.getColor(R.color.selected_color) }
        // -1 is Color.WHITE as an ARGB int, the colour of a row that is not selected.
        assertEquals(-1, row(0).findViewById<TextView>(R.id.title).currentTextColor)
    }

    @Test
    fun dpadMovesBetweenRailPageAndToolbarAndBackReturnsToTheRail() {
        start()
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(MainFragment.FocusTarget.MainContent, fragment.focusTarget)
        // At start the tab count reads 1, with no saved tabs seeded.
        assertEquals(1, fragment.settingsViewModel.tabCount.value)
        key(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(MainFragment.FocusTarget.Toolbar, fragment.focusTarget)
        assertEquals(R.id.btnSearch, focused()!!.id)
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(R.id.btnIncognito, focused()!!.id)
        // UP at the toolbar's top edge leaves focus on the same button.
        key(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(R.id.btnIncognito, focused()!!.id)
        // Back from the toolbar returns to the selected row instead of asking to exit.
        key(KeyEvent.KEYCODE_BACK)
        assertEquals(row(1), focused())
        assertFalse(binding.layoutExit.visibility == View.VISIBLE)
        // RIGHT then LEFT goes into the page and back, landing on the selected row 1 rather than
        // row 0.
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        key(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(MainFragment.FocusTarget.Categories, fragment.focusTarget)
        assertEquals(row(1), focused())
    }

    @Test
    fun aFocusedViewHiddenOnARecentOrBookmarksPageGivesFocusBackToItsRailRow() {
        start()
        // Seven DOWN presses reach row 7, the last of the eight rows.
        repeat(7) { key(KeyEvent.KEYCODE_DPAD_DOWN) }
        DataTestSupport.runMainUntil { binding.mainViewPager.currentItem == 7 }
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(MainFragment.FocusTarget.MainContent, fragment.focusTarget)
        // As a list that empties hides itself: the window would give focus to its first row (Search).
        focused()!!.visibility = View.GONE
        // settle gives the screen time to move focus. It then lands on row 7 with the Categories
        // target, and the page does not change.
        settle()
        assertEquals(row(7), focused())
        assertEquals(7, binding.mainViewPager.currentItem)
        assertEquals(MainFragment.FocusTarget.Categories, fragment.focusTarget)
    }

    @Test
    fun theRailKeepsTheFocusWhenThePagerRebuildsTheEmptyBookmarksPage() {
        start()
        // Three DOWN then two UP ends on row 1, so the next two DOWN presses come back to row 3.
        repeat(3) { key(KeyEvent.KEYCODE_DPAD_DOWN) }
        repeat(2) { key(KeyEvent.KEYCODE_DPAD_UP) }
        // News again: the pager rebuilds the Bookmarks page's view (within three pages), whose list is empty.
        repeat(2) { key(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(row(3), focused())
        assertEquals(3, binding.mainViewPager.currentItem)
    }

    // Job 2: the toolbar.

    @Test
    fun shieldFlipsAdBlockingSavesItAndSaysSo() {
        start()
        // Ad blocking starts on, so one click turns it off.
        assertTrue(io { component.settingsRepository.get() }.blockAds)
        toolbarButton(R.id.btnShield).performClick()
        // The click saves in the background, so each effect is awaited on its own before the label
        // is checked: the stored flag, then the toast, then the view model's value.
        DataTestSupport.runMainUntil { !io { component.settingsRepository.get() }.blockAds }
        DataTestSupport.runMainUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.protection_is_disabled), ShadowToast.getTextOfLatestToast())
        DataTestSupport.runMainUntil { fragment.settingsViewModel.settings.value?.blockAds == false }
        assertEquals("Ad block: off", (toolbarButton(R.id.btnShield) as IconButton).binding.label.text.toString())
    }

    @Test
    fun toolbarButtonsOpenTheirScreens() {
        start()
        // Each click starts one activity, and nextStarted removes it, so each assertion sees only
        // its own click's intent. Search and Incognito both open SearchActivity and differ only in
        // the incognitoSearch extra. The defaults of true and false make a missing extra fail.
        toolbarButton(R.id.btnSearch).performClick()
        nextStarted()!!.let {
            assertEquals(SearchActivity::class.java.name, it.component!!.className)
            assertFalse(it.getBooleanExtra("incognitoSearch", true))
        }
        toolbarButton(R.id.btnIncognito).performClick()
        assertTrue(nextStarted()!!.getBooleanExtra("incognitoSearch", false))
        toolbarButton(R.id.btnTv).performClick()
        assertEquals(IptvActivity::class.java.name, nextStarted()!!.component!!.className)
        toolbarButton(R.id.btnBonus).performClick()
        assertEquals(RewardActivity::class.java.name, nextStarted()!!.component!!.className)
        toolbarButton(R.id.btnProfile).performClick()
        // Unlike the other buttons, the profile intent is only there after the main looper has
        // been idled.
        shadowOf(Looper.getMainLooper()).idle()
        nextStarted()!!.let {
            assertEquals(ProfileActivity::class.java.name, it.component!!.className)
            assertEquals(SettingsCategory.General, it.getSerializableExtra("section"))
        }
    }

    // Job 3: results back to the main screen.

    @Test
    fun aSearchResultShowsItsSection() {
        start()
        // Focus is on the page for row 2 when Search opens. A result with section Home then brings
        // focus back to the rail on row 1 and sets the Categories target.
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        toolbarButton(R.id.btnSearch).performClick()
        val search = nextStarted()!!
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, Intent().putExtra("section", MainSection.Home))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainFragment.FocusTarget.Categories, fragment.focusTarget)
        assertEquals(row(1), focused())
    }

    @Test
    fun aProfileResultRunsItsToolbarActionAndOtherResultsDoNothing() {
        start()
        toolbarButton(R.id.btnProfile).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val profile = nextStarted()!!
        // A cancelled result is ignored even with a toolbarAction extra. RESULT_OK with the extra
        // runs the action, here TV opening IptvActivity, and RESULT_OK with no extra starts
        // nothing.
        shadowOf(activity).receiveResult(profile, Activity.RESULT_CANCELED, Intent().putExtra("toolbarAction", ToolbarAction.TV))
        assertNull(nextStarted())
        toolbarButton(R.id.btnProfile).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(activity).receiveResult(nextStarted()!!, Activity.RESULT_OK, Intent().putExtra("toolbarAction", ToolbarAction.TV))
        assertEquals(IptvActivity::class.java.name, nextStarted()!!.component!!.className)
        toolbarButton(R.id.btnSearch).performClick()
        shadowOf(activity).receiveResult(nextStarted()!!, Activity.RESULT_OK, Intent())
        assertNull(nextStarted())
    }

    // Job 4: the tabs kept across starts, and the exit prompt.

    @Test
    fun savedTabsComeBackAtStart() {
        // Tabs saved before start are loaded into TabManager and then removed from storage, so the
        // test waits for both. The URLs are sorted, so load order does not matter.
        io { component.tabRepository.save(listOf(tab(1, "https://one.example"), tab(2, "https://two.example"))) }
        start()
        DataTestSupport.runMainUntil { TabManager.tabs.size == 2 && io { component.tabRepository.getTabs() }.isEmpty() }
        assertEquals(listOf("https://one.example", "https://two.example"), TabManager.tabs.map { it.url }.sorted())
        assertEquals(TabManager.tabs, fragment.settingsViewModel.regularTabs.value)
    }

    @Test
    fun exitPromptSavesTheTabsOnYesWhenTheSettingIsOnAndNoHidesIt() {
        start()
        // BACK on the rail opens the exit prompt with focus on Yes.
        key(KeyEvent.KEYCODE_BACK)
        assertEquals(View.VISIBLE, binding.layoutExit.visibility)
        assertEquals(binding.btnYes, focused())
        // While the prompt shows, the D-pad moves between Yes and No only.
        for (code in intArrayOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_LEFT)) {
            key(code)
            assertEquals(binding.btnYes, focused())
        }
        // RIGHT moves from Yes to No, and further DOWN, UP or RIGHT leave focus on No.
        for (code in intArrayOf(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_RIGHT)) {
            key(code)
            assertEquals(binding.btnNo, focused())
        }
        // CENTER on No hides the prompt and gives focus back to row 0.
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(View.GONE, binding.layoutExit.visibility)
        assertEquals(row(0), focused())
        // The setting to keep tabs is left as it starts, so Yes stores exactly what TabManager
        // holds then: this one tab.
        TabManager.tabs.add(tab(7, "https://kept.example"))
        key(KeyEvent.KEYCODE_BACK)
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        DataTestSupport.runMainUntil { activity.isFinishing }
        assertEquals(listOf("https://kept.example"), io { component.tabRepository.getTabs() }.map { it.url })
    }

    @Test
    fun exitWithTheSettingOffClearsTheStoredTabs() {
        io {
            component.tabRepository.save(listOf(tab(3, "https://old.example")))
            // With saveOpenedTasOnExit off, exit empties the stored tabs instead of saving the
            // loaded one.
            component.settingsRepository.saveSettings(component.settingsRepository.get().copy(saveOpenedTasOnExit = false))
        }
        start()
        // Waiting for the load makes sure storage was read before exit decides what to keep.
        DataTestSupport.runMainUntil { TabManager.tabs.size == 1 }
        key(KeyEvent.KEYCODE_BACK)
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        DataTestSupport.runMainUntil { activity.isFinishing }
        assertTrue(io { component.tabRepository.getTabs() }.isEmpty())
    }

    // Job 5: no internet.

    @Test
    fun aLostNetworkOpensTheNoInternetScreen() {
        start()
        val manager = activity.getSystemService(ConnectivityManager::class.java)
        // Calls onLost on every registered network callback, as the system does when the active
        // network drops.
        shadowOf(manager).networkCallbacks.forEach { it.onLost(manager.activeNetwork!!) }
        assertEquals(NoInternetConnectionActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun tryAgainChecksTheNetworkAndAnotherResultClosesTheApp() {
        start()
        val manager = activity.getSystemService(ConnectivityManager::class.java)
        shadowOf(manager).networkCallbacks.forEach { it.onLost(manager.activeNetwork!!) }
        val screen = nextStarted()!!
        // Offline: after the check, the screen opens again.
        shadowOf(manager).setActiveNetworkInfo(null)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, null)
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, Intent().putExtra("checkNetwork", true))
        DataTestSupport.runMainUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(NoInternetConnectionActivity::class.java.name, nextStarted()!!.component!!.className)
        // Any other result, here RESULT_CANCELED with no data, finishes the main activity.
        shadowOf(activity).receiveResult(screen, Activity.RESULT_CANCELED, null)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noInternetScreenOpensTheWifiSettingsAndTryAgainReturnsOk() {
        // Built on its own, without MainActivity, to check the screen's buttons and the result it
        // returns.
        val screen = Robolectric.buildActivity(NoInternetConnectionActivity::class.java).setup().get()
        // Per settle's comment, a click counts only after that second has passed, so each click
        // follows a settle.
        settle()
        screen.findViewById<View>(R.id.btnOpenSettings).performClick()
        assertEquals(Settings.ACTION_WIFI_ADD_NETWORKS, shadowOf(screen).nextStartedActivity.action)
        // Back does not close this screen; only Try again does.
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
        settle()
        screen.findViewById<View>(R.id.btnTryAgain).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("checkNetwork", false))
    }

    // Job 6: a new version.

    @Test
    fun aNewerRemoteVersionAsksAndYesOpensTheStorePage() {
        // A remote version above the app's starts NewVersionAvailableActivity at start. RESULT_OK
        // then opens a view intent for the store page and finishes the main activity.
        BrowserDataHolder.getInstance().version = "1.0.40"
        start()
        val prompt = nextStarted()!!
        assertEquals(NewVersionAvailableActivity::class.java.name, prompt.component!!.className)
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, null)
        nextStarted()!!.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("http://play.google.com/store/apps/details?id=com.tv.browser.open", it.dataString)
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSameVersionDoesNotAskAndCancelGoesOn() {
        // With the same version, nothing starts. The activity is then torn down, the version
        // raised to 1.1, MainComponent.instance cleared as setUp does, and started again; the
        // prompt appears and a cancel keeps the main screen open.
        BrowserDataHolder.getInstance().version = "1.0.39"
        start()
        assertNull(nextStarted())
        controller.pause().stop().destroy()
        BrowserDataHolder.getInstance().version = "1.1"
        MainComponent.instance = null
        start()
        shadowOf(activity).receiveResult(nextStarted()!!, Activity.RESULT_CANCELED, null)
        assertFalse(activity.isFinishing)
    }

    // Job 7: the account badge.

    @Test
    fun aSignedInAccountShowsItsInitialOnTheToolbar() {
        // The account that a sign-in left on the device (see the sign-in stand-in, GoogleSignIn).
        RuntimeEnvironment.getApplication().getSharedPreferences("google_sign_in", 0).edit()
            .putString("googleSignInId", "42").putString("googleSignInEmail", "ann@example.com").commit()
        // start reads these saved preferences into the auth session. The toolbar shows the email's
        // first letter in upper case and hides the plain account button.
        start()
        assertEquals("ann@example.com", BrowserDataHolder.getInstance().authSession!!.email)
        val bar = binding.containerSearchBar
        assertEquals("A", bar.findViewById<TextView>(R.id.accountName).text)
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.containerName).visibility)
        assertEquals(View.GONE, bar.findViewById<View>(R.id.btnAccount).visibility)
    }
}
