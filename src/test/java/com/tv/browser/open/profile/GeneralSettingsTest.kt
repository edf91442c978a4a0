/*
 * Exercises the General page: the choices written to Settings, and a full sign-in and sign-out
 * driven by remote keys. setUp starts a fresh process and the stub feed server, whose address goes
 * into the system property that the app reads for its host. tearDown stops the server and clears
 * the account property. Sign-in passes through the profile screen, LoginActivity and the sign-in
 * hub, and each result is handed back by returnResult, innermost first. Only then are the session,
 * the page, the toolbar badge and the user_emails document checked.
 */
package com.tv.browser.open.profile

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import app.profile.SettingsCategory
import app.profile.general.ProfileGeneralFragment
import com.google.android.gms.auth.api.signin.SignInHubActivity
import com.google.gson.Gson
import com.tv.browser.open.profile.ProfileTestSupport.click
import com.tv.browser.open.profile.ProfileTestSupport.idle
import com.tv.browser.open.profile.ProfileTestSupport.openProfile
import com.tv.browser.open.profile.ProfileTestSupport.page
import com.tv.browser.open.profile.ProfileTestSupport.returnResult
import com.tv.browser.open.profile.ProfileTestSupport.settings
import com.tv.browser.open.profile.ProfileTestSupport.started
import com.tv.browser.open.profile.ProfileTestSupport.texts
import com.tv.browser.open.R
import com.tv.browser.open.profile.general.LoginActivity
import com.tv.browser.open.recentbook.RecentBookmarksSupport.key
import feeds.FeedServer
import injection.BrowserDataHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The General page: search engine, browser mode, dark mode, and signing in and out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ProfileTestSupport.TV)
class GeneralSettingsTest {
    /**
     * The server is created in setUp and stopped in tearDown, so there is one per test.
     */
    private lateinit var server: FeedServer

    @Before
    fun setUp() {
        ProfileTestSupport.start()
        // The server listens on a free port, and the ip-api lookup made during sign-in goes to it.
        server = ProfileTestSupport.startFeedServer()
    }

    @After
    fun tearDown() {
        com.tv.browser.open.data.DataTestSupport.stopFeedServer(server)
        // The property is cleared here so that one test's account cannot reach the next, even when
        // a test fails midway.
        System.clearProperty("google.signin.account")
    }

    @Test
    fun choicesOfTheGeneralPageAreSaved() {
        val activity = openProfile(SettingsCategory.General).get()
        val root = page<ProfileGeneralFragment>(activity).requireView()

        click(root, "Google")
        click(root, "Android")
        click(root, "Dark mode for web pages")

        // A single read after all three clicks shows that each choice was saved alongside the
        // others.
        val settings = settings()
        assertEquals("Google", settings.searchEngine)
        assertEquals("Android", settings.userAgent)
        assertTrue(settings.darkMode)
    }

    /** Signing in: the account, its country from ip-api, on the page and the toolbar and in user_emails; signing out. */
    @Test
    fun signingInAndOut() {
        // This names the account that the sign-in below is expected to yield.
        System.setProperty("google.signin.account", "viewer@example.com")
        // Leaving touch mode lets D-pad keys move focus as on a TV, which the focus assertions
        // rely on.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false)
        val profile = openProfile(SettingsCategory.General).get()
        val root = page<ProfileGeneralFragment>(profile).requireView()
        // Right moves focus from the category rail into the page, where it must land on the login
        // button.
        key(profile, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(root.findViewById<View>(R.id.btnLogin), profile.window.decorView.findFocus())
        key(profile, KeyEvent.KEYCODE_DPAD_CENTER)
        val login = started(profile, LoginActivity::class.java).get()
        click(login.window.decorView, "Sign in with Google")
        // The hub is started from the login screen's intent, and its result is returned at once so
        // that the login screen can go on.
        returnResult(login, started(login, SignInHubActivity::class.java).get())
        // Sign-in ends later, after the country lookup, so the main looper is run until the login
        // screen closes.
        com.tv.browser.open.data.DataTestSupport.runMainUntil { login.isFinishing }
        // Only after that is the login screen's result given to the profile screen, which
        // refreshes the page and the toolbar.
        returnResult(profile, login)

        // The !! fails the test if no session was created.
        val account = BrowserDataHolder.getInstance().authSession!!
        assertEquals("viewer@example.com" to "Canada", account.email to account.country)
        assertTrue("viewer@example.com" in texts(root))
        // The toolbar's profile button shows the account's initial.
        assertTrue("V" in texts(profile.findViewById(com.tv.browser.open.R.id.btnProfile)))
        // Firestore documents are read as files under the app's filesDir, and single() requires
        // exactly one in user_emails.
        val document = File(com.google.firebase.FirebaseApp.getInstance().applicationContext.filesDir, "firestore/user_emails").listFiles()!!.single()
        assertEquals(mapOf("id" to account.id, "email" to account.email, "country" to "Canada"), Gson().fromJson(document.readText(), Map::class.java))

        // The button that stands where the pressed one stood has the focus, and Left returns to the rail.
        assertEquals(root.findViewById<View>(R.id.btnLogout), profile.window.decorView.findFocus())
        // Centre presses the logout button that has the focus.
        key(profile, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(root.findViewById<View>(R.id.btnLogin), profile.window.decorView.findFocus())
        key(profile, KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(profile.binding.categoriesRecyclerView.layoutManager!!.findViewByPosition(0), profile.window.decorView.findFocus())
        assertNull(BrowserDataHolder.getInstance().authSession)
        assertFalse("viewer@example.com" in texts(root))
        assertTrue("Sign in with Google" in texts(root))
        assertFalse("V" in texts(profile.findViewById(com.tv.browser.open.R.id.btnProfile)))
    }

    /** A failed sign-in keeps the sign-in screen with the error; its legal pages open from it. */
    @Test
    fun aFailedSignInShowsTheError() {
        val profile = openProfile(SettingsCategory.General).get()
        click(page<ProfileGeneralFragment>(profile).requireView(), "Sign in with Google")
        val login = started(profile, LoginActivity::class.java).get()
        // No account property is set in this test, so the sign-in ends in failure.
        click(login.window.decorView, "Sign in with Google")
        returnResult(login, started(login, SignInHubActivity::class.java).get())

        assertEquals("Could not sign in with Google", ShadowToast.getTextOfLatestToast())
        // On failure the login screen stays open and no session is created.
        assertFalse(login.isFinishing)
        assertNull(BrowserDataHolder.getInstance().authSession)
        click(login.window.decorView, "Privacy policy")
        // started checks that the intent it takes names InfoDataActivity, so this line is itself
        // the assertion.
        started(login, com.tv.browser.open.profile.info.InfoDataActivity::class.java)
    }
}
