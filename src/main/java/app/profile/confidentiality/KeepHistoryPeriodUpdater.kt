/*
 * Saves the chosen history-keeping period's days into the given settings through the view model.
 */
package app.profile.confidentiality

import app.model.Period
import com.tv.browser.open.common.model.Settings
import java.util.Date

class KeepHistoryPeriodUpdater(
  private val viewModel: ConfidentialityViewModel,
  private val historyPeriod: Period,
) : (Settings) -> Unit {
  override fun invoke(settings: Settings) {
    // Also stamps the current epoch milliseconds as the last history removal.
    val now = Date().time
    viewModel.updateSettings(
      settings.copy(
        storeHistoryDays = historyPeriod.days,
        lastHistoryRemoval = now
      )
    )
  }
}
