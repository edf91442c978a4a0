package app.downloads;

import android.app.Application;

import app.base2.BaseViewModel;
import app.repository.PlaybackRepository;
import events.Event;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadsBaseViewModel extends BaseViewModel {
   public final PlaybackRepository downloadsRepository;
   public final Event<Unit> events;

   public DownloadsBaseViewModel(PlaybackRepository downloadsRepository, Application application) {
      // Both arguments are checked before super runs, so a null throws before the base is built.
      Intrinsics.checkNotNullParameter(downloadsRepository, "downloadsRepository");
      Intrinsics.checkNotNullParameter(application, "application");
      super(application);
      this.downloadsRepository = downloadsRepository;
      // Each instance gets its own events object, and it is never reassigned.
      this.events = new Event();
   }
}
