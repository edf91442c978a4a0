/*
 * Holds the repositories and Application given at construction, and exposes two LiveData values
 * for the screen to observe. The constructor rejects any null argument before assigning fields.
 */
package app.home;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.tv.browser.open.common.model.MovieTvModel;

import java.util.List;

import app.base2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.repository.RecentRepository;
import app.repository.SiteRepository;

public final class MoviesTvViewModel extends BaseViewModel {
    public final SiteRepository moviesTvRepository;
    public final RecentRepository recentRepository;
    /**
     * Starts without a value; MoviesUpdateObserver fills it with each list it receives.
     */
    public final MutableLiveData<List<MovieTvModel>> movies;
    /**
     * Starts without a value; observers get nothing until a count is set.
     */
    public final MutableLiveData<Integer> bonusCount;

    public MoviesTvViewModel(SiteRepository moviesTvRepository,
                             RecentRepository recentRepository,
                             Application application) {
        // Application goes to the base class first, before the null checks on the other arguments
        // run.
        super(application);
        Intrinsics.checkNotNullParameter(moviesTvRepository, "moviesTvRepository");
        Intrinsics.checkNotNullParameter(recentRepository, "recentRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.moviesTvRepository = moviesTvRepository;
        this.recentRepository = recentRepository;
        movies = new MutableLiveData<>();
        bonusCount = new MutableLiveData<>();
    }
}
