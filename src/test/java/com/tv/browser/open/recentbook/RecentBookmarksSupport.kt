package com.tv.browser.open.recentbook

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import app.component.ComponentProvider
import app.main2.MainComponent
import app.main2.MainFragment
import app.main2.TabManager
import bookmark.ApplicationComponentHolder
import com.tv.browser.open.data.DataTestSupport
import com.tv.browser.open.main.MainActivity
import di2.AppComponent
import injection.BrowserDataHolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowViewRootImpl
import java.time.Duration

/** Shared steps of the Recent and Bookmarks tests. */
internal object RecentBookmarksSupport {
    /** A new process: besides the data, the pages' components (kept in static holders) start over. */
    fun restart() {
        DataTestSupport.restart()
        ApplicationComponentHolder.Instance.component = null
        recent.AppComponent.ComponentHolder.component = null
        MainComponent.instance = null
        BrowserDataHolder.getInstance().authSession = null
        TabManager.tabs.clear()
        TabManager.incognitoTabs.clear()
    }

    val component: AppComponent get() = (RuntimeEnvironment.getApplication() as ComponentProvider).component

    /** Lets a second of the main thread's time pass: animations end, and a click counts again. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

    /** The main screen as the splash starts it, with focus moved down the rail to page [index] (6 Bookmarks, 7 Recent). */
    fun startOnPage(index: Int): ActivityController<MainActivity> {
        DataTestSupport.installProviders(RuntimeEnvironment.getApplication())
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.window.decorView.viewRootImpl?.let { Shadow.extract<ShadowViewRootImpl>(it).callWindowFocusChanged(true) }
        settle()
        repeat(index) { key(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        DataTestSupport.runMainUntil { MainFragment.getBinding(main(activity)).mainViewPager.currentItem == index }
        return controller
    }

    private fun main(activity: MainActivity) = activity.supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment

    /** The page fragment of type [T] that the main screen's pager shows. */
    inline fun <reified T : Fragment> page(activity: MainActivity): T =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().single()

    /** A remote key pressed and let go on [activity]'s window, which has the focus as the top one does. */
    fun key(activity: Activity, code: Int) {
        val root = activity.window.decorView.viewRootImpl
        if (!activity.window.decorView.hasWindowFocus()) Shadow.extract<ShadowViewRootImpl>(root).callWindowFocusChanged(true)
        val down = SystemClock.uptimeMillis()
        for (action in intArrayOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            root.dispatchInputEvent(KeyEvent(down, SystemClock.uptimeMillis(), action, code, 0, 0,
                KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0, InputDevice.SOURCE_DPAD))
            shadowOf(Looper.getMainLooper()).idle()
        }
        settle()
    }

    /** The dialog shown last, once the main thread has shown it. */
    fun latestDialog(): Dialog {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog()
    }

    /** The next activity that [activity] started (an ActivityResultLauncher's launch included). */
    fun nextStarted(activity: MainActivity): Intent? = shadowOf(activity).nextStartedActivity
}
