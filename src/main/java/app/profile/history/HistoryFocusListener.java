/*
 * Focus listener for a history row view holder whose kind picks one of two behaviours: recolouring
 * the row's text, or passing focus on to its container.
 */
package app.profile.history;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HistoryFocusListener implements View.OnFocusChangeListener {
   public final int kind;
   public final HistoryAdapter.HistoryItemViewHolder h;

   public HistoryFocusListener(HistoryAdapter.HistoryItemViewHolder h, int kind) {
      this.kind = kind;
      this.h = h;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      switch(this.kind) {
      case 0:
         // focused rows get black text, others white
         this.h.binding.title.setTextColor(hasFocus ? -16777216 : -1);
         ((TextView)this.h.binding.date).setTextColor(hasFocus ? -16777216 : -1);
         // The condition is written negated here but maps focus to the same colour as the two
         // lines above.
         this.h.binding.subtitle.setTextColor(!hasFocus ? -1 : -16777216);
         return;
      default:
         // Only gaining focus acts, telling the root that the container holds focus; losing focus
         // does nothing.
         if(hasFocus) {
            ViewGroup root = this.h.binding.getRoot();
            ConstraintLayout container = this.h.binding.container;
            root.requestChildFocus(container, container);
         }
         return;
      }
   }
}
