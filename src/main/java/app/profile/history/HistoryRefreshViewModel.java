/*
 * Holds the history repository and a refreshEvent that RefreshLambda fires with Unit; the event
 * carries no data, only the signal that a refresh was requested.
 */
package app.profile.history;

import android.app.Application;

import app.event.Event;
import app.base2.BaseViewModel;
import app.repository.HistoryRepository;

import zd.k_2;
import kotlin.Unit;

public final class HistoryRefreshViewModel extends BaseViewModel {
   public final HistoryRepository historyRepository;
   public final Event<Unit> refreshEvent;

   public HistoryRefreshViewModel(HistoryRepository historyRepository, Application application) {
      super(application);
      this.historyRepository = historyRepository;
      this.refreshEvent = new Event<>();
   }
}
