package periods

import app.model.Period
import com.tv.browser.open.R

/**
 * How long the browsing history is kept, in days; -1 keeps it forever (the database's default),
 * 28 is the default of a new settings row.
 */
object Periods {
    @JvmField
    val items: MutableList<Period> = mutableListOf(
        Period(R.string.period_day, 1),
        Period(R.string.period_week, 7),
        Period(R.string.period_four_weeks, 28),
        Period(R.string.period_forever, -1)
    )
}
