/*
 * View model holding the incognito-state event, the category-change event and the Job of the
 * latest category change. changeDataFragment launches ChangeDataFragmentCoroutine in the
 * view-model scope with the base class's exception handler and keeps its Job. onCleared cancels
 * that Job and drops the reference before the base cleanup runs.
 */
package app.main2;

import android.app.Application;

import androidx.lifecycle.ViewModelKt;
import app.base2.BaseViewModel;
import app.event.Event;
import app.model.CategoryType;
import app.repository.SettingsRepository;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class MainFragmentViewModel extends BaseViewModel {
    public final Event<Boolean> incognitoState;
    public final SettingsRepository settingsRepository;
    public Job job;
    public final Event<CategoryType> dataChange;

    @Override
    public final void onCleared() {
        Job activeJob = this.job;
        if (activeJob != null) {
            // A null cause cancels with the default CancellationException.
            activeJob.cancel(null);
        }

        this.job = null;
        super.onCleared();
    }

    public MainFragmentViewModel(SettingsRepository settingsRepository, Application application) {
        super(application);
        this.settingsRepository = settingsRepository;
        this.incognitoState = new Event<>();
        this.dataChange = new Event<>();
    }

    /** Shows the page of the given category: dataChange carries it to the pager. */
    public final void changeDataFragment(CategoryType type) {
        // Each call overwrites job without cancelling the earlier launch, so onCleared cancels
        // only the most recent one.
        this.job = BuildersKt.launch(ViewModelKt.getViewModelScope(this), this.exceptionHandler,
                CoroutineStart.DEFAULT, new ChangeDataFragmentCoroutine(this, type, null));
    }

    /** incognitoState under the name that the ad-block toggle publishes to. */
    public final Event<Boolean> getIsPrivacyMode() {
        return this.incognitoState;
    }
}
