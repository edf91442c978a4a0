/*
 * Provides paged history, an empty flag and deletion for the history screen. The constructor
 * starts watching the history size, and EmptyStateLambda updates isEmpty from each count.
 */
package app.profile.history;

import android.app.Application;

import androidx.lifecycle.u_2;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import app.base2.BaseViewModel;
import app.repository.HistoryRepository;
import com.tv.browser.open.common.model.History;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

public final class HistoryViewModel extends BaseViewModel {
   public final HistoryRepository historyRepository;
   public final u_2<Boolean> isEmpty;

   public HistoryViewModel(HistoryRepository historyRepository, Application application) {
      super(application);
      this.historyRepository = historyRepository;
      // isEmpty starts as TRUE, so getFlowIsEmpty reports TRUE until EmptyStateLambda receives the
      // first count.
      this.isEmpty = new u_2<>(Boolean.TRUE);
      // Under Kotlin's $default convention, mask 22 sets bits 1, 2 and 4, so only the block and
      // EmptyStateLambda are passed and the other three parameters take their defaults.
      BaseViewModel.launchSafely$default(this, new ObserveHistoryDataSizeContinuation(this, null), null, null, new EmptyStateLambda(this), null, 22, null);
   }

   /** The history newest first, in pages of 20 rows. */
   public final Flow<PagingData<History>> getHistory() {
      return this.historyRepository.getHistory(new PagingConfig(20));
   }

   /** True while the history holds no row. */
   public final u_2<Boolean> getFlowIsEmpty() {
      return this.isEmpty;
   }

   public final void deleteHistory(History history) {
      Function1<Continuation<Object>, Object> block = continuation -> DeleteBrowsingLogContinuationKt.deleteBrowsingLogContinuation(this, history, continuation);
      // Mask 30 sets bits 1 to 4, so only the deletion block is passed.
      BaseViewModel.launchTask$default(this, block, null, null, null, null, 30, null);
   }
}
