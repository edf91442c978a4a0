/*
 * Provider that builds a BrowserViewModel from seven other providers: six repositories and the
 * Application. Each get() asks every provider in turn, then passes the results to the
 * BrowserViewModel constructor in the same fixed order. AppComponent registers it under
 * BrowserViewModel.class.
 */
package app.browser;

import android.app.Application;

import javax.inject.Provider;
import app.repository.BookmarkRepository;
import app.repository.HistoryRepository;
import app.repository.PlaybackRepository;
import app.repository.PreferenceRepository;
import app.repository.RecentRepository;
import app.repository.SettingsRepository;

public final class ViewModelFactory implements Provider {
    public final Provider<HistoryRepository> providerOne;
    public final Provider<BookmarkRepository> providerTwo;
    public final Provider<RecentRepository> providerThree;
    public final Provider<PreferenceRepository> providerFour;
    public final Provider<SettingsRepository> providerFive;
    public final Provider<PlaybackRepository> providerSix;
    public final Provider<Application> application;

    /**
     * Creates a new BrowserViewModel on every call; nothing is cached here. If any provider
     * throws, for example an AppComponent provider on a null repository, no view model is built
     * and the later providers are not asked.
     */
    @Override
    public final Object get() {
        HistoryRepository historyRepository = this.providerOne.get();
        BookmarkRepository bookmarkRepository = this.providerTwo.get();
        RecentRepository recentRepository = this.providerThree.get();
        PreferenceRepository preferenceRepository = this.providerFour.get();
        SettingsRepository settingsRepository = this.providerFive.get();
        PlaybackRepository playbackRepository = this.providerSix.get();
        Application app = this.application.get();
        return new BrowserViewModel(historyRepository, bookmarkRepository, recentRepository, preferenceRepository, settingsRepository, playbackRepository, app);
    }

    /**
     * Providers are bound by position, so callers must pass history, bookmark, recent, preference,
     * settings, playback, then application.
     */
    public ViewModelFactory(Provider<HistoryRepository> providerOne, Provider<BookmarkRepository> providerTwo, Provider<RecentRepository> providerThree, Provider<PreferenceRepository> providerFour, Provider<SettingsRepository> providerFive, Provider<PlaybackRepository> providerSix, Provider<Application> application) {
        this.providerOne = providerOne;
        this.providerTwo = providerTwo;
        this.providerThree = providerThree;
        this.providerFour = providerFour;
        this.providerFive = providerFive;
        this.providerSix = providerSix;
        this.application = application;
    }
}
