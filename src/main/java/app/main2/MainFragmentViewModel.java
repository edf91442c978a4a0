package app.main2;

import android.app.Application;

import app.base2.BaseViewModel;
import app.event.Event;
import app.model.CategoryType;
import app.repository.SettingsRepository;
import kotlinx.coroutines.Job;

public final class MainFragmentViewModel extends BaseViewModel {
    public final Event<Boolean> incognitoState;
    public final SettingsRepository settingsRepository;
    public Job job;
    public final Event<CategoryType> dataChange;

    @Override
    public final void onCleared() {
        // When a job exists, j(null) is called on it first. The reference is then dropped before
        // the base class cleanup.
        Job activeJob = this.job;
        if (activeJob != null) {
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
}
