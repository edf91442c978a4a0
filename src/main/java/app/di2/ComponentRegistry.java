/*
 * Extends BaseComponent; Holder.instance is a static slot, null until some code assigns it.
 */
package app.di2;

public interface ComponentRegistry extends BaseComponent {
   int INITIAL_VALUE = 0;

   public static final class Holder {
      public static ComponentRegistry instance;
      public static final ComponentRegistry.Holder INSTANCE = new ComponentRegistry.Holder();
   }
}
