/*
 * Tests the Security page: the sites under parental control and the four protection switches.
 * addSite clicks Add a site and starts AddSiteParentControlActivity from the intent sent. It then
 * types the address and saves. The tests compare what sites() reads from the database with what
 * the page lists. A malformed address is refused with a toast, and the add screen stays open.
 */
package com.tv.browser.open.profile

import android.widget.EditText
import app.profile.SettingsCategory
import com.tv.browser.open.R
import com.tv.browser.open.data.DataTestSupport
import com.tv.browser.open.database.AppDatabase
import com.tv.browser.open.profile.ProfileTestSupport.click
import com.tv.browser.open.profile.ProfileTestSupport.openProfile
import com.tv.browser.open.profile.ProfileTestSupport.page
import com.tv.browser.open.profile.ProfileTestSupport.settings
import com.tv.browser.open.profile.ProfileTestSupport.started
import com.tv.browser.open.profile.ProfileTestSupport.texts
import com.tv.browser.open.profile.security.AddSiteParentControlActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import parentcontrol.SecurityFragment

/** Parental control (the controlled sites) and the four protection switches. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ProfileTestSupport.TV)
class SecurityTest {
    @Before
    fun setUp() = ProfileTestSupport.start()

    /**
     * Reads the URLs of all controlled sites straight from the database.
     */
    private fun sites() = DataTestSupport.io { AppDatabase.getInstance(ProfileTestSupport.app).controlledSiteDao.getAll().map { it.url } }

    private fun addSite(profile: ProfileActivity, url: String): AddSiteParentControlActivity {
        click(page<SecurityFragment>(profile).requireView(), "Add a site")
        val add = started(profile, AddSiteParentControlActivity::class.java).get()
        // The text is set directly, without the on-screen keyboard.
        add.findViewById<EditText>(R.id.url).setText(url)
        click(add.window.decorView, "Save")
        // The screen is returned so that callers can check whether it finished.
        return add
    }

    @Test
    fun aSiteIsAddedListedAndDeleted() {
        val profile = openProfile(SettingsCategory.Security).get()
        // The address is typed in mixed case and saved in lower case.
        val add = addSite(profile, "Kids.Example.com")
        assertTrue(add.isFinishing)
        assertEquals(listOf("kids.example.com"), sites())
        val root = page<SecurityFragment>(profile).requireView()
        assertTrue("kids.example.com" in texts(root))

        // Clicking a listed site removes it at once, with no confirmation screen.
        click(root, "kids.example.com")
        assertEquals(emptyList<String>(), sites())
        assertFalse("kids.example.com" in texts(root))
    }

    @Test
    fun anAddressInTheWrongFormatIsRefused() {
        // The spaces make this text no address.
        val add = addSite(openProfile(SettingsCategory.Security).get(), "not a site")
        assertEquals("The URL is in the wrong format", ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
        assertEquals(emptyList<String>(), sites())
    }

    /** Each switch writes its own setting (the listener's own names for them mislead). */
    @Test
    fun theProtectionSwitchesWriteTheirSettings() {
        val root = page<SecurityFragment>(openProfile(SettingsCategory.Security).get()).requireView()
        val before = settings()
        // After one click only blockAds has changed, and the other three keep their values.
        click(root, "Block ads")
        assertEquals(listOf(!before.blockAds, before.blockTracking, before.blockPopups, before.saveOpenedTasOnExit),
            settings().let { listOf(it.blockAds, it.blockTracking, it.blockPopups, it.saveOpenedTasOnExit) })
        click(root, "Block tracking")
        click(root, "Block pop-ups")
        click(root, "Keep open tabs on exit")
        // Each remaining click flips its own setting, so all four end up flipped.
        assertEquals(listOf(!before.blockAds, !before.blockTracking, !before.blockPopups, !before.saveOpenedTasOnExit),
            settings().let { listOf(it.blockAds, it.blockTracking, it.blockPopups, it.saveOpenedTasOnExit) })
    }
}
