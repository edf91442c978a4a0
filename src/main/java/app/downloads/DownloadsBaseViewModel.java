/*
 * View model that holds the downloads repository and an Event of Unit signals; both are fixed at
 * construction, and events is the field UnitEmitter writes into.
 */
package app.downloads;

import android.app.Application;

import app.base2.BaseViewModel;
import app.repository.PlaybackRepository;
import app.event.Event;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadsBaseViewModel extends BaseViewModel {
   public final PlaybackRepository downloadsRepository;
   public final Event<Unit> events;

   public DownloadsBaseViewModel(PlaybackRepository downloadsRepository, Application application) {
      super(application);
      // A null argument throws here, after the superclass has already received application.
      Intrinsics.checkNotNullParameter(downloadsRepository, "downloadsRepository");
      Intrinsics.checkNotNullParameter(application, "application");
      this.downloadsRepository = downloadsRepository;
      this.events = new Event();
   }
}
