package app.news;

import app.di.ComponentOwner;

public interface AppComponent extends ComponentOwner {
   public static final class ComponentHolder {
      public static final ComponentHolder INSTANCE = new ComponentHolder();
      /**
       * Starts null. Nothing in this holder assigns it, so readers must expect null until a caller
       * sets it.
       */
      public static AppComponentImpl componentInstance;
   }
}
