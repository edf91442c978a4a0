package com.tv.browser.open.profile

import android.app.Activity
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
import com.tv.browser.open.profile.general.LoginActivity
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The General page: search engine, browser mode, dark mode, and signing in and out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ProfileTestSupport.TV)
class GeneralSettingsTest {
    private lateinit var server: FeedServer

    @Before
    fun setUp() {
        ProfileTestSupport.start()
        server = ProfileTestSupport.startFeedServer()
    }

    @After
    fun tearDown() {
        com.tv.browser.open.data.DataTestSupport.stopFeedServer(server)
        System.clearProperty("google.signin.account")
    }

    @Test
    fun choicesOfTheGeneralPageAreSaved() {
        val activity = openProfile(SettingsCategory.General).get()
        val root = page<ProfileGeneralFragment>(activity).requireView()

        click(root, "Google")
        click(root, "Android")
        click(root, "Dark mode for web pages")

        val settings = settings()
        assertEquals("Google", settings.searchEngine)
        assertEquals("Android", settings.userAgent)
        assertTrue(settings.darkMode)
    }
}
