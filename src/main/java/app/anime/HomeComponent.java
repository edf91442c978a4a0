package app.anime;

import di.ComponentOwner;

public interface HomeComponent extends ComponentOwner {
   /** The one Anime component, made from the app component on first use and kept in the holder. */
   static HomeComponentImpl get(di2.AppComponent appComponent) {
      if (ComponentHolder.component == null) {
         ComponentHolder.component = new HomeComponentImpl(appComponent);
      }
      return ComponentHolder.component;
   }

   /**
    * Static holder for the single HomeComponentImpl. The field stays null until something assigns
    * it.
    */
   final class ComponentHolder {
      public static HomeComponentImpl component;
      public static final ComponentHolder INSTANCE = new ComponentHolder();
   }
}
