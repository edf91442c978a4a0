package app.profile.history;

import com.tv.browser.open.common.model.History;
import com.tv.browser.open.common.model.HistoryCategory;

import java.util.Objects;

/**
 * Row types for the history list: a category header or a single entry. Each is compared only by
 * the wrapped item.
 */
public abstract class HistoryListItem {
   public static final class CategoryItem extends HistoryListItem {
      public final HistoryCategory item;

      public CategoryItem(HistoryCategory item) {
         this.item = item;
      }

      @Override
      public final String toString() {
         return new StringBuilder("CategoryItem(item=").append(this.item).append(')').toString();
      }

      @Override
      public final boolean equals(Object o) {
         if(this == o) {
            return true;
         } else if(!(o instanceof HistoryListItem.CategoryItem)) {
            return false;
         } else {
            HistoryListItem.CategoryItem other = (HistoryListItem.CategoryItem)o;
            return !Objects.equals(this.item, other.item)?false:true;
         }
      }

      /**
       * hashCode calls item.hashCode directly, so item must not be null. A null item would make
       * this throw NullPointerException even though equals accepts it.
       */
      @Override
      public final int hashCode() {
         return this.item.hashCode();
      }
   }

   public static final class HistoryItem extends HistoryListItem {
      public final History item;

      public HistoryItem(History item) {
         this.item = item;
      }

      @Override
      public final boolean equals(Object o) {
         if(this == o) {
            return true;
         } else if(!(o instanceof HistoryListItem.HistoryItem)) {
            return false;
         } else {
            HistoryListItem.HistoryItem other = (HistoryListItem.HistoryItem)o;
            return !Objects.equals(this.item, other.item)?false:true;
         }
      }

      /**
       * Same null rule as CategoryItem.
       */
      @Override
      public final int hashCode() {
         return this.item.hashCode();
      }

      @Override
      public final String toString() {
         return new StringBuilder("HistoryItem(item=").append(this.item).append(')').toString();
      }
   }
}
