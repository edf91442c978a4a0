/*
 * Builds the launcher SplashActivity under Robolectric once the test data providers are installed,
 * and checks that the logo and progress views each hold an AnimationDrawable that is already
 * running after setup() has taken the activity through create, start and resume.
 */
package com.tv.browser.open.splash

import android.graphics.drawable.AnimationDrawable
import com.tv.browser.open.data.DataTestSupport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Splash shows: the launcher activity inflates its binding and both animations run. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun splashShowsWithBothAnimationsRunning() {
        DataTestSupport.installProviders(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val logo = activity.binding.logo.drawable
        val progress = activity.binding.progress.drawable
        // The is check comes first, so a drawable of another type fails the assertion rather than
        // throwing.
        assertTrue(logo is AnimationDrawable && logo.isRunning)
        assertTrue(progress is AnimationDrawable && progress.isRunning)
    }
}
