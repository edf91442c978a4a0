/*
 * Two test classes cover the daily bonus. RewardActivityTest opens RewardActivity through
 * Robolectric and inspects the day cards of its RecyclerView. Claims come either from a click or
 * from preferences written before the screen opens. Clearing AppComponent.Holder.component stands
 * for a new process, so any state that survives it must come from storage. DailyBonusRulesTest
 * calls RewardViewModel.days directly with a list of claim timestamps and a fixed now, without any
 * UI.
 */
package com.tv.browser.open.reward

import android.content.Context
import android.os.Looper
import android.text.Spanned
import android.view.View
import app.dailybonus.DailyBonusAdapter.DailyBonusViewHolder
import com.google.gson.Gson
import com.tv.browser.open.common.model.Data
import com.tv.browser.open.data.DataTestSupport
import com.tv.browser.open.reward.presentation.RewardActivity
import di.AppComponent
import injection.BrowserDataHolder
import io.noties.markwon.core.spans.StrongEmphasisSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reward.RewardViewModel
import java.util.Calendar

/** The daily bonus screen: the days, today's claim (kept across a restart) and the about text. */
@RunWith(RobolectricTestRunner::class)
class RewardActivityTest {

    /** A new process: the reward component is built again from the new app component. */
    @Before
    fun newProcess() {
        // Forces each test's screen to build its component again instead of reusing one from an
        // earlier test.
        AppComponent.Holder.component = null
    }

    /**
     * setup() takes the activity through create, start and resume before it is returned.
     */
    private fun open(): RewardActivity = Robolectric.buildActivity(RewardActivity::class.java).setup().get()

    /**
     * The list is idled, measured at exactly 960 pixels wide with an unspecified height (a 0
     * spec), and laid out, so that holders exist for the positions asked for. The cast fails the
     * test if the position has no holder.
     */
    private fun RewardActivity.day(position: Int): DailyBonusViewHolder {
        shadowOf(Looper.getMainLooper()).idle()
        binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), 0)
        binding.recyclerView.layout(0, 0, 960, binding.recyclerView.measuredHeight)
        return binding.recyclerView.findViewHolderForAdapterPosition(position) as DailyBonusViewHolder
    }

    @Test
    fun todaysClaimIsReceivedAndKeptAcrossARestart() {
        val screen = open()
        // The adapter lists 14 days.
        assertEquals(14, screen.binding.recyclerView.adapter!!.itemCount)
        assertEquals("Get bonus", screen.day(0).binding.buttonReceive.text.toString())
        // The second day hides its button while the first is unclaimed.
        assertEquals(View.GONE, screen.day(1).binding.buttonReceive.visibility)

        screen.day(0).binding.buttonReceive.performClick()
        // The claim is applied asynchronously, so the test waits for the label to change.
        DataTestSupport.runMainUntil { screen.day(0).binding.buttonReceive.text.toString() == "Received" }
        // The next day comes only on the next calendar day.
        assertEquals(View.GONE, screen.day(1).binding.buttonReceive.visibility)

        // A new process: the second screen can only know about the claim from what was stored.
        AppComponent.Holder.component = null
        val again = open()
        assertEquals("Received", again.day(0).binding.buttonReceive.text.toString())
        assertEquals(View.GONE, again.day(1).binding.buttonReceive.visibility)
    }

    @Test
    fun theDayAfterYesterdaysClaimIsAvailableWithTheCountdown() {
        // Now moved back by one calendar day, in milliseconds.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.timeInMillis
        // A single claim at that time is written under KEY_CLAIMS, and commit() writes it
        // synchronously before the screen opens.
        RuntimeEnvironment.getApplication().getSharedPreferences(RewardViewModel.PREFERENCES, Context.MODE_PRIVATE)
            .edit().putString(RewardViewModel.KEY_CLAIMS, "$yesterday").commit()
        // Position 1 is the second day, the one after the claimed first.
        val day2 = open().day(1)
        assertEquals("Get bonus", day2.binding.buttonReceive.text.toString())
        assertEquals(View.VISIBLE, day2.binding.labelTimer.visibility)
        assertTrue(day2.binding.labelTimer.text.matches(Regex("\\d+:\\d+:\\d+")))
        // It counts down to the end of today.
        val (hours, minutes, seconds) = day2.binding.labelTimer.text.split(":").map { it.toLong() }
        val endOfToday = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59) }
        assertTrue(((hours * 60 + minutes) * 60 + seconds) * 1000 <= endOfToday.timeInMillis - System.currentTimeMillis() + 1000)
    }

    @Test
    fun aboutTextComesFromTheAboutRewardUrl() {
        // The stub feed server answers the screen's request and is stopped in finally even when an
        // assertion fails.
        val server = DataTestSupport.startFeedServer()
        try {
            // The holder's data carries only aboutRewardUrl, set through Gson, and the screen is
            // expected to fetch its about text from that URL.
            BrowserDataHolder.getInstance().data =
                Gson().fromJson("""{"aboutRewardUrl":"https://data.tvbrowser.example/info/reward.json"}""", Data::class.java)
            val screen = open()
            // Loading is asynchronous, so the test waits until some text arrives.
            DataTestSupport.runMainUntil { screen.binding.aboutDescription.text.isNotEmpty() }
            // The served Markdown is rendered: no raw marks, the bold part styled.
            val about = screen.binding.aboutDescription.text as Spanned
            assertTrue(about.startsWith("Bonus rules") && "#" !in about && "**" !in about)
            // There must be exactly one bold span, and it must cover just the expected phrase.
            val bold = about.getSpans(0, about.length, StrongEmphasisSpan::class.java).single()
            assertEquals("one bonus a day", about.substring(about.getSpanStart(bold), about.getSpanEnd(bold)))
            assertEquals("2024-01-01", screen.binding.aboutLastUpdated.text.toString())
        } finally {
            DataTestSupport.stopFeedServer(server)
        }
    }
}

/** The day rules: which day is available when, and what a claim may take. */
class DailyBonusRulesTest {
    /**
     * One day in milliseconds: 24*60*60*1000 = 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L
    /**
     * Noon today, so adding or subtracting a day of milliseconds lands mid-day on the neighbouring
     * calendar day.
     */
    private val now = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12) }.timeInMillis

    @Test
    fun oneDayACalendarDayUntilTheFourteenth() {
        // With no claims, day 0 is available at now and all the others lie in the future.
        val first = RewardViewModel.days(emptyList(), now)
        assertTrue(first[0].isAvailable && first[0].timestamp == now && first.drop(1).all { it.isFuture })

        // A claim today marks day 0 received and puts day 1 in the future, after now.
        val claimedToday = RewardViewModel.days(listOf(now), now)
        assertTrue(claimedToday[0].isReceived && claimedToday[1].isFuture && claimedToday[1].timestamp > now)

        // A claim yesterday makes day 1 available, with the timestamp now - day that the test
        // expects.
        val claimedYesterday = RewardViewModel.days(listOf(now - day), now)
        assertTrue(claimedYesterday[1].isAvailable && claimedYesterday[1].timestamp == now - day)
        assertTrue(claimedYesterday[2].isFuture && claimedYesterday[2].timestamp > now)

        // Claims on 14 consecutive past days, from now - 14 days for index 0 to now - 1 day for
        // index 13, mark every day received.
        val all = RewardViewModel.days(List(14) { now - (14 - it) * day }, now)
        assertTrue(all.all { it.isReceived })
    }
}
