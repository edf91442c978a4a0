/*
 * Click listener for one history row that forwards the bound History to the adapter's listener,
 * either as a plain click or as an option click depending on kind.
 */
package app.profile.history;

import android.view.View;

import com.tv.browser.open.common.model.History;

public final class HistoryClickListener implements View.OnClickListener {
   public final int kind;
   public final HistoryAdapter adapter;
   public final History history;
   public final int position;

   public HistoryClickListener(HistoryAdapter adapter, History history, int position, int kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.history = history;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      // kind 0 handles the item itself, any other kind its secondary action
      switch(this.kind) {
      case 0:
         // adapter.listener is read at click time, so a listener replaced on the adapter after
         // binding is still the one called.
         this.adapter.listener.onHistoryClick(this.history);
         return;
      default:
         this.adapter.listener.onHistoryOptionClick(this.history);
         return;
      }
   }
}
