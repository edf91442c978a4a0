package app.news;

import di.ComponentOwner;

public interface AppComponent extends ComponentOwner {
   /** The one News component, made from the app component on first use and kept in the holder. */
   static AppComponentImpl getInstance(di2.AppComponent appComponent) {
      if (ComponentHolder.componentInstance == null) {
         ComponentHolder.componentInstance = new AppComponentImpl(appComponent);
      }
      return ComponentHolder.componentInstance;
   }

   public static final class ComponentHolder {
      public static final ComponentHolder INSTANCE = new ComponentHolder();
      /**
       * Starts null. Nothing in this holder assigns it, so readers must expect null until a caller
       * sets it.
       */
      public static AppComponentImpl componentInstance;
   }
}
