package app.anime;

import di.ComponentOwner;

public interface HomeComponent extends ComponentOwner {
   /**
    * Static holder for the single HomeComponentImpl. The field stays null until something assigns
    * it.
    */
   final class ComponentHolder {
      public static HomeComponentImpl component;
      public static final ComponentHolder INSTANCE = new ComponentHolder();
   }
}
