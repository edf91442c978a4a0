/*
 * View model for the recent screen. It keeps three list sources and a mediator that holds whether
 * all of them are empty. The constructor wires the mediator first, then starts three coroutines
 * whose results reach todayItems, weekItems and olderItems through the setter lambdas. Observers
 * of combinedItems therefore see the flag update whenever any one list changes.
 */
package recent;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.base2.BaseViewModel;
import app.repository.RecentRepository;

import com.tv.browser.open.common.model.RecentItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecentViewModel extends BaseViewModel {
    public final RecentRepository recentRepository;
    public final MutableLiveData<List<RecentItem>> todayItems;
    public final MutableLiveData<List<RecentItem>> weekItems;
    public final MutableLiveData<List<RecentItem>> olderItems;
    /**
     * Typed as Object, but the observers only ever put Boolean values into it.
     */
    public final MediatorLiveData<Object> combinedItems;

    public RecentViewModel(RecentRepository recentRepository, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(recentRepository, "recentRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.recentRepository = recentRepository;
        this.todayItems = new MutableLiveData<>();
        this.weekItems = new MutableLiveData<>();
        this.olderItems = new MutableLiveData<>();
        MediatorLiveData<Object> mediator = new MediatorLiveData<>();
        // The sources are added before the coroutines start, so no list result can arrive before
        // the mediator is listening.
        mediator.addSource(this.todayItems, new LiveDataObserver(mediator, this, 0));
        mediator.addSource(this.weekItems, new LiveDataObserver(mediator, this, 1));
        mediator.addSource(this.olderItems, new LiveDataObserver(mediator, this, 2));
        this.combinedItems = mediator;
        // Each launch is paired with the setter lambda that writes its list into one source.
        BaseViewModel.launchSafely(this, new ObserveHistoryContinuation(this, null), null, null, new TodayItemsSetterLambda(this), null, 22, null);
        BaseViewModel.launchSafely(this, new ObserveMoviesContinuation(this, null), null, null, new WeekItemsSetterLambda(this), null, 22, null);
        BaseViewModel.launchSafely(this, new ObserveAnimeContinuation(this, null), null, null, new RecentItemsSetterLambda(this), null, 22, null);
    }

    /**
     * Counts a null list as empty and returns true only when all three lists are null or empty. It
     * stops at the first list that is non-empty. For example, today holding one item returns false
     * without reading week or older.
     */
    public final boolean areAllListsEmpty() {
        List<RecentItem> todayList = this.todayItems.getValue();
        if (todayList == null || todayList.isEmpty()) {
            List<RecentItem> weekList = this.weekItems.getValue();
            if (weekList == null || weekList.isEmpty()) {
                List<RecentItem> olderList = this.olderItems.getValue();
                if (olderList == null || olderList.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }
}
