/*
 * Models the two kinds of row in a history list, a category heading and a single History. Each is
 * a value type that compares, hashes and prints by the object it wraps.
 */
package app.profile.history;

import com.tv.browser.open.common.model.History;
import com.tv.browser.open.common.model.HistoryCategory;

import java.util.Objects;

public abstract class HistoryListItem {
   public static final class CategoryEntry extends HistoryListItem {
      public final HistoryCategory category;

      public CategoryEntry(HistoryCategory item) {
         this.category = item;
      }

      @Override
      public final String toString() {
         // Prints as CategoryEntry(category=...) with the category's own toString inside the
         // parentheses; HistoryEntry uses the same shape with item=.
         return new StringBuilder("CategoryEntry(category=").append(this.category).append(')').toString();
      }

      @Override
      public final boolean equals(Object o) {
         if(this == o) {
            return true;
         } else if(!(o instanceof HistoryListItem.CategoryEntry)) {
            return false;
         } else {
            HistoryListItem.CategoryEntry other = (HistoryListItem.CategoryEntry)o;
            // The ternary just returns the Objects.equals result, so two entries that wrap equal
            // categories are equal, which matches hashCode delegating to that same category.
            return !Objects.equals(this.category, other.category)?false:true;
         }
      }

      /**
       * hashCode calls category.hashCode directly, so category must not be null. A null item would make
       * this throw NullPointerException even though equals accepts it.
       */
      @Override
      public final int hashCode() {
         return this.category.hashCode();
      }
   }

   public static final class HistoryEntry extends HistoryListItem {
      public final History item;

      public HistoryEntry(History item) {
         this.item = item;
      }

      @Override
      public final boolean equals(Object o) {
         if(this == o) {
            return true;
         } else if(!(o instanceof HistoryListItem.HistoryEntry)) {
            return false;
         } else {
            HistoryListItem.HistoryEntry other = (HistoryListItem.HistoryEntry)o;
            return !Objects.equals(this.item, other.item)?false:true;
         }
      }

      /**
       * Same null rule as CategoryEntry.
       */
      @Override
      public final int hashCode() {
         return this.item.hashCode();
      }

      @Override
      public final String toString() {
         return new StringBuilder("HistoryEntry(item=").append(this.item).append(')').toString();
      }
   }
}
