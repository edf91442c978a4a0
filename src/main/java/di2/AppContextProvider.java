/*
 * Gives access to the Application and a Context; AppContextComponent implements it and
 * AppComponent extends it.
 */
package di2;

import android.app.Application;
import android.content.Context;

public interface AppContextProvider {
  Application getApplication();

  Context getContext();
}
