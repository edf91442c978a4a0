/*
 * Shows NewsItem cards in a RecyclerView list. Each bind fills a card's title, a reformatted
 * publication date and a Glide-loaded image, then attaches a focus listener and a click action
 * that reports the bound item to OnNewsClickListener. When a new list is submitted, DiffUtil
 * matches items by title and compares their contents with equals. focusedPosition lets the owner
 * have one card request focus when it is bound.
 */
package app.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemBinding;
import app.coroutine.ViewUtilsKt;
import app.home3.CardFocusListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tv.browser.open.R;
import com.tv.browser.open.common.model.NewsItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class NewsAdapter extends ListAdapter<NewsItem, RecyclerView.ViewHolder> {
   public final Context context;
   public final OnNewsClickListener listener;
   /**
    * Reads pubDate. The Z is a quoted literal, so no zone is read from the text and the default
    * time zone applies.
    */
   public final SimpleDateFormat isoDateParser;
   /**
    * No locale is given, so month names follow the device's default locale, in day, short month,
    * four-digit year order.
    */
   public final SimpleDateFormat displayDateFormat;
   public int focusedPosition;
   public static final DiffUtil.ItemCallback<NewsItem> DIFF_CALLBACK;

   public NewsAdapter(Context context, OnNewsClickListener listener) {
      super(DIFF_CALLBACK);
      this.context = context;
      this.listener = listener;
      // -1 matches no adapter position, so no card asks for focus until the owner sets this field.
      this.focusedPosition = -1;
      this.isoDateParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
      this.displayDateFormat = new SimpleDateFormat("dd MMM yyyy");
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      CardItemBinding binding = CardItemBinding.inflateNewsItem(LayoutInflater.from(parent.getContext()), parent);
      return new NewsViewHolder(binding);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      try {
         NewsViewHolder newsHolder = (NewsViewHolder)holder;
         NewsItem item = (NewsItem)this.getItem(position);
         Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
         NewsItem newsItem = item;
         ((TextView)newsHolder.binding.title).setText(newsItem.getTitle());
         TextView dateView = newsHolder.binding.episode;
         String pubDate = newsItem.getPubDate();
         // A pubDate that is missing or does not match the pattern leaves the date unset.
         Date date = null;
         if (pubDate != null) {
            try {
               // A value with fractional seconds, such as one ending in .000Z, fails at the
               // literal Z, and its card shows an empty date.
               date = this.isoDateParser.parse(pubDate);
            } catch (ParseException e) {
               date = null;
            }
         }
         String parsedDate;
         if (date != null) {
            parsedDate = this.displayDateFormat.format(date);
         } else {
            parsedDate = null;
         }

         dateView.setText(parsedDate == null ? "" : parsedDate);
         // The placeholder shows while the image loads, and again if the item has no image URL
         // that Glide can load.
         com.bumptech.glide.Glide.with(this.context).load(newsItem.getImageUrl()).placeholder(R.drawable.placeholder_no_image)
                 .into((RoundedImageView)newsHolder.binding.image);
         // A new focus listener is created on every bind and holds this holder and adapter.
         newsHolder.binding.getRootLayout().setOnFocusChangeListener(new CardFocusListener(newsHolder, this, 5));
         ConstraintLayout rootLayout = newsHolder.binding.getRootLayout();
         Intrinsics.checkNotNullExpressionValue(rootLayout, "holder.binding.root");
         // The item and position are captured at bind time, so a rebind replaces the click action
         // with one for the new item.
         ViewUtilsKt.setOnClickListenerSafe(rootLayout, new NewsItemClickAction(this, newsItem, position));
         // This check runs on every bind of that position, including rebinds after a list update.
         if (position == this.focusedPosition) {
            newsHolder.binding.getRootLayout().requestFocus();
         }
      } catch (Throwable thrown) {
         // Any failure while binding, such as a bad cast or a null item, is rethrown unchanged.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception (such as a date parse failure) without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased, so the original throwable propagates as is. The RuntimeException return type
      // only lets callers write throw.
      throw (T)thrown;
   }

   static {
      DIFF_CALLBACK = new DiffUtil.ItemCallback<NewsItem>() {
         @Override
         public boolean areContentsTheSame(NewsItem oldItem, NewsItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Equal items are not rebound, and a change in any field that equals compares triggers
            // a rebind.
            return Intrinsics.areEqual(oldItem, newItem);
         }

         @Override
         public boolean areItemsTheSame(NewsItem oldItem, NewsItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Items with the same title count as the same card, so an edited item keeps its place
            // and is rebound rather than removed and inserted.
            return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
         }
      };
   }

   public final class NewsViewHolder extends RecyclerView.ViewHolder {
      public final CardItemBinding binding;

      public NewsViewHolder(CardItemBinding binding) {
         super(binding.getRootLayout());
         this.binding = binding;
      }
   }

   /**
    * onItemClick receives the item captured when its card was bound, delivered through
    * NewsItemClickAction.
    */
   public interface OnNewsClickListener {
      void onItemClick(NewsItem item);

      void onRetry();

      /** The name under which the cards' focus listener calls onRetry. */
      default void onItemFocused() {
         onRetry();
      }
   }
}
