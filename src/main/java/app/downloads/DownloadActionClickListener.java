/*
 * Sends a click on a download row to the adapter's listener for one bound Downloads item, with
 * kind choosing between the open action and the delete-or-cancel action.
 */
package app.downloads;

import android.view.View;

import com.tv.browser.open.common.model.Downloads;

public final class DownloadActionClickListener implements View.OnClickListener {
   // Selects which click action this listener performs.
   public final int kind;
   public final Downloads downloads;
   public final DownloadsAdapter adapter;
   public final int position;

   public DownloadActionClickListener(Downloads downloads, DownloadsAdapter adapter, int position, int kind) {
      this.kind = kind;
      this.downloads = downloads;
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View it) {
      switch (this.kind) {
         // Kind 0 opens only completed downloads; clicking one that is still running does nothing.
         case 0:
            if (this.downloads.isCompleted()) {
               this.adapter.listener.onOpenClicked(this.downloads);
            }
            return;
         // Any other kind depends on the item's state: a completed download is deleted, and one
         // still in progress is cancelled.
         default:
            if (this.downloads.isCompleted()) {
               this.adapter.listener.onDeleteClicked(this.downloads);
            } else {
               this.adapter.listener.onCancelClicked(this.downloads);
            }
            return;
      }
   }
}
