/*
 * Handles the result of an activity launched for AnimeFragment and forwards new-tab requests to
 * the fragment's settings view model. Only a RESULT_OK result is read; any other result code is
 * ignored.
 */
package app.anime;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.callback.NewTabCallback;
import app.main2.MainSection;
import app.main2.TabManager;

import com.tv.browser.open.common.model.WebTabState;

public final class HomeResultCallback implements ActivityResultCallback, NewTabCallback {
   public final AnimeFragment fragment;

   public HomeResultCallback(AnimeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object o) {
      AnimeFragment fragment = this.fragment;
      ActivityResult result = (ActivityResult) o;
      if(result.getResultCode() == Activity.RESULT_OK) {
         Intent data = result.getData();
         MainSection section;
         // Both extras are read null-safely, since a result may arrive with no Intent at all.
         if(data != null) {
            section = (MainSection)data.getSerializableExtra("section");
         } else {
            section = null;
         }

         data = result.getData();
         WebTabState state;
         if(data != null) {
            state = (WebTabState)data.getSerializableExtra("webTabState");
         } else {
            state = null;
         }

         // A section wins and is shown together with the state, which may be null. With no section
         // but a state, that tab is closed; with neither, nothing happens.
         if(section != null) {
            fragment.getSettingsViewModel().showTab(section, state);
         } else if(state != null) {
            TabManager.INSTANCE.closeTab(state);
         }
      }
   }

   @Override
   public final void onNewTab() {
      this.fragment.getSettingsViewModel().onNewTabRequested();
   }
}
