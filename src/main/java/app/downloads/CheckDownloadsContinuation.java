/*
 * Holds the suspended state of the checkDownloads routine so it can resume: L$0 and L$1 keep the
 * view model and an iterator across suspension points, label records where to resume, and
 * invokeSuspend re-enters DownloadsViewModel.checkDownloads with this object as its continuation.
 */
package app.downloads;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.tv.browser.open.profile.downloads.DownloadsViewModel",
   f = "DownloadsViewModel.kt",
   l = {75, 80, 84, 89},
   m = "checkDownloads"
)
public final class CheckDownloadsContinuation extends ContinuationImpl {
   public DownloadsViewModel L$0;
   public Iterator L$1;
   public int label;
   public Object result;
   public final DownloadsViewModel this$0;

   public CheckDownloadsContinuation(DownloadsViewModel viewModel, Continuation<? super CheckDownloadsContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // OR-ing in the sign bit flags the label while keeping its lower bits, which hold the resume
      // point, unchanged.
      this.label |= Integer.MIN_VALUE;
      return DownloadsViewModel.checkDownloads(this.this$0, null, this);
   }
}
