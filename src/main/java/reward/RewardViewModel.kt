package reward

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel
import bonus.DailyBonusItem
import java.util.Calendar

/**
 * The daily bonus screen's view model (app.main.ViewModelFactory id 10): the 14 days and today's
 * claim. The claims are kept on the device (their times, in the order made); one day can be claimed
 * a calendar day, so the day after a claim becomes available on the next calendar day.
 */
class RewardViewModel(application: Application) : BaseViewModel(application) {

    val days = MutableLiveData<List<DailyBonusItem>>()

    private val preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    init {
        refresh()
    }

    /** Lays the days out again from the stored claims, as they stand now. */
    fun refresh() {
        days.value = days(claims(), System.currentTimeMillis())
    }

    /** Claims [item] if it is the day available now; a stale or received day is ignored. */
    fun claim(item: DailyBonusItem) {
        val now = System.currentTimeMillis()
        val claims = claims()
        if (days(claims, now).none { it.isAvailable && it.day == item.day }) return
        preferences.edit().putString(KEY_CLAIMS, (claims + now).joinToString(",")).apply()
        refresh()
    }

    private fun claims(): List<Long> =
        preferences.getString(KEY_CLAIMS, null)?.split(',')?.mapNotNull { it.toLongOrNull() }.orEmpty()

    companion object {
        const val DAYS = 14
        const val PREFERENCES = "daily_bonus"
        const val KEY_CLAIMS = "claims"

        /**
         * The days after [claims] at time [now]: the claimed ones received (stamped with their claim
         * time); the next one available if nothing was claimed yet or the last claim was on an
         * earlier calendar day (stamped with that claim's time, or now before any: the adapter shows
         * the countdown on a day stamped yesterday), else future; the rest future (stamped with the
         * start of the earliest day each can come).
         */
        fun days(claims: List<Long>, now: Long): List<DailyBonusItem> {
            val last = claims.lastOrNull()
            val nextAvailable = claims.size < DAYS && (last == null || startOfDay(last, 0) < startOfDay(now, 0))
            val firstFuture = if (nextAvailable) startOfDay(now, 1) else startOfDay(last ?: now, 1)
            return (1..DAYS).map { day ->
                val index = day - 1
                when {
                    index < claims.size -> DailyBonusItem(day, false, true, false, false, null, claims[index])
                    index == claims.size && nextAvailable ->
                        DailyBonusItem(day, false, false, true, false, null, last ?: now)
                    else -> {
                        val after = index - claims.size - if (nextAvailable) 1 else 0
                        DailyBonusItem(day, true, false, false, false, null, startOfDay(firstFuture, after))
                    }
                }
            }
        }

        /** The start of the calendar day [days] days after the one of [time]. */
        private fun startOfDay(time: Long, days: Int): Long = Calendar.getInstance().run {
            timeInMillis = time
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_YEAR, days)
            timeInMillis
        }
    }
}
