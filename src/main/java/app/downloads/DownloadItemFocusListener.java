/*
 * Restyles a download row when its focus changes, with kind choosing the behaviour. Kind 0
 * switches the title, subtitle, info text, action icon and, while visible, the progress bar
 * between a focused and an unfocused colour scheme. Any other kind, only on gaining focus, asks
 * the row's root to treat its item container as the focused child.
 */
package app.downloads;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DownloadItemFocusListener implements View.OnFocusChangeListener {
   // Selects which focus behaviour this listener applies.
   public final int kind;
   public final DownloadsAdapter.ItemViewHolder holder;

   public DownloadItemFocusListener(DownloadsAdapter.ItemViewHolder holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public final void onFocusChange(View v, boolean hasFocus) {
      switch (this.kind) {
         case 0: {
            TextView titleText = this.holder.binding.titleText;
            // Each colour flips on the same condition, black while focused and white otherwise;
            // the icon tint below uses the same rule with the condition negated.
            titleText.setTextColor(hasFocus ? Color.BLACK : Color.WHITE);
            this.holder.binding.subtitleText.setTextColor(hasFocus ? Color.BLACK : Color.WHITE);
            ((TextView) this.holder.binding.infoText).setTextColor(hasFocus ? Color.BLACK : Color.WHITE);
            this.holder.binding.actionIcon.getDrawable().setTint(!hasFocus ? Color.WHITE : Color.BLACK);
            View progress = (ProgressBar) this.holder.binding.downloadProgress;
            // Progress colours are only updated while the bar is shown.
            if (progress.getVisibility() == View.VISIBLE) {
               ((ProgressBar) this.holder.binding.downloadProgress)
                       .setProgressBackgroundTintList(ColorStateList.valueOf(Color.parseColor(hasFocus ? "#1F1F2433"
                       : "#33FFFFFF")));
               ((ProgressBar) this.holder.binding.downloadProgress)
                       .setProgressTintList(ColorStateList.valueOf(hasFocus ? Color.parseColor("#1F2433") : Color.WHITE));
            }
            return;
         }
         // Losing focus does nothing here. Passing the container as both the child and the focused
         // view makes the root treat the container itself as its focused descendant.
         default: {
            if (hasFocus) {
               ViewGroup root = this.holder.binding.getRoot();
               ConstraintLayout container = this.holder.binding.itemContainer;
               root.requestChildFocus(container, container);
            }
            return;
         }
      }
   }
}
