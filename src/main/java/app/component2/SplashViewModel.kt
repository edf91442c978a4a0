/*
 * Holds the repositories the startup task classes reach through it, and chains startup work via
 * callbacks. Construction loads the remote config and hands it a callback that launches the
 * controlled-sites load. checkHistoryExpiry either clears history and saves the new removal time,
 * or calls loadSearchTrends directly. loadSearchTrends fetches trends for the device country,
 * copies them into BrowserDataHolder and signals searchTrendsUpdated.
 */
package app.component2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel
import app.base2.launchTask
import app.contract.Repository
import com.tv.browser.open.common.model.SearchTrend
import com.tv.browser.open.common.model.Settings
import injection.BrowserDataHolder
import app.repository.CacheRepository
import app.repository.PreferenceRepository
import app.repository.HistoryRepository
import app.repository.SiteRepository
import app.repository.NewsRepository
import app.repository.PopularRepository
import app.repository.ThemeRepository
import app.repository.SettingsRepository
import java.time.Duration
import java.util.Date

class SplashViewModel(
    val popularRepository: PopularRepository,
    val moviesTvRepository: SiteRepository,
    val controlledSiteRepository: PreferenceRepository,
    val settingsRepository: SettingsRepository,
    val historyRepository: HistoryRepository,
    val animeRepository: CacheRepository,
    val newsRepository: NewsRepository,
    val remoteConfigManager: Repository,
    val remoteDataRepository: ThemeRepository,
    application: Application
) : BaseViewModel(application) {
    /**
     * Set via setValue, so only from the main thread, after fresh trends land in
     * BrowserDataHolder.
     */
    val searchTrendsUpdated = MutableLiveData<Unit?>()

    init {
        // Starts only if LoadRemoteConfigTask invokes it; the qualified name picks the
        // package-level LoadAppDataTask, not the private nested one.
        val loadControlledSites: () -> Unit = {
            launchTask(LoadControlledSitesCoroutine(this), onComplete = app.component2.LoadAppDataTask(this))
        }
        remoteConfigManager.load(LoadRemoteConfigTask(this, loadControlledSites))
    }

    fun loadSearchTrends() {
        // The first locale's country, e.g. "US" for en-US, keys the trends lookup.
        val country = getApplication<Application>().resources.configuration.locales.get(0).country
        launchTask(LoadLocaleContinuation(this, country), onSuccess = LoadAppDataTask(this))
    }

    private class LoadAppDataTask(private val viewModel: SplashViewModel) :
        (List<SearchTrend>) -> Unit {

        /**
         * Clearing before addAll makes the shared list hold only this fetch's trends.
         */
        override fun invoke(cookies: List<SearchTrend>) {
            val dataHolder = BrowserDataHolder.getInstance()
            dataHolder.cookies.clear()
            dataHolder.cookies.addAll(cookies)
            this.viewModel.searchTrendsUpdated.setValue(Unit)
        }
    }

    private class LoadLocaleContinuation(
        private val trendsTask: SplashViewModel,
        private val country: String
    ) : suspend () -> List<SearchTrend> {

        override suspend fun invoke(): List<SearchTrend> {
            return this.trendsTask.remoteDataRepository.findByName(country)
        }
    }

    companion object {
        @JvmStatic
        fun checkHistoryExpiry(viewModel: SplashViewModel, settings: Settings) {
            // A value of -1 skips expiry entirely and loads trends at once.
            if (settings.storeHistoryDays == -1) {
                viewModel.loadSearchTrends()
                return
            }
            // Deadline is last removal plus retention, e.g. 1,000,000 ms and 2 days gives
            // 1,000,000 + 172,800,000 = 173,800,000; the catch computes the same sum per day.
            val nextTimeForHistoryRemoval: Long = try {
                settings.lastHistoryRemoval + Duration.ofDays(settings.storeHistoryDays.toLong())
                    .toMillis()
            } catch (e: NoClassDefFoundError) {
                // Fallback when java.time is not available
                settings.lastHistoryRemoval + 86400000L * settings.storeHistoryDays
            }
            val now: Long = Date().getTime()
            // Due or overdue: clear history, then record now as the removal time; loadSearchTrends
            // is not called on this path.
            if (nextTimeForHistoryRemoval <= now) {
                viewModel.launchTask(
                    CheckHistoryExpiryJob(viewModel),
                    onComplete = CheckHistoryExpiryEndContinuation(settings, now, viewModel)
                )
                return
            }
            viewModel.loadSearchTrends()
        }
    }
}
