package app.profile.history;

import android.app.Application;

import androidx.lifecycle.u_2;

import app.base2.BaseViewModel;
import app.repository.HistoryRepository;

public final class HistoryViewModel extends BaseViewModel {
   public final HistoryRepository historyRepository;
   public final u_2<Boolean> isEmpty;

   public HistoryViewModel(HistoryRepository historyRepository, Application application) {
      super(application);
      this.historyRepository = historyRepository;
      // Starts true so the empty state shows until the first size arrives from the launched
      // observation.
      this.isEmpty = new u_2<>(Boolean.TRUE);
      BaseViewModel.launchSafely$default(this, new ObserveHistoryDataSizeContinuation(this, null), null, null, new EmptyStateLambda(this), null, 22, null);
   }
}
