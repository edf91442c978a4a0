/*
 * Opens a history URL in BrowserActivity using the user agent selected in the profile settings. It
 * searches UserAgentCatalog for the entry whose title equals the selected name and falls back to a
 * fixed string when none is found. It then launches the browser intent through the fragment's
 * clearLauncher, passing the tab's id, incognito flag and type.
 */
package app.profile.history;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.model.OpenUrlData;
import app.model.UserAgent;
import app.profile.ProfileViewModel;
import useragent.UserAgentCatalog;

import com.tv.browser.open.browse.BrowserActivity;
import com.tv.browser.open.common.model.Settings;
import com.tv.browser.open.common.model.WebTabState;

import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.functions.Function2;

import runtime.j_2;
import runtime.LambdaBase;

import zd.k_2;

public final class OpenUrlLambda extends LambdaBase implements Function2 {
   public final HistoryFragment this$0;

   public OpenUrlLambda(HistoryFragment fragment) {
      super(2);
      this.this$0 = fragment;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      OpenUrlData openUrlData = (OpenUrlData)o;
      WebTabState webTabState = (WebTabState)o1;
      HistoryFragment fragment = this.this$0;
      // find the user agent whose title matches the one selected in settings
      Iterator iterator = UserAgentCatalog.userAgents.iterator();

      Object found;
      while(true) {
         if(!iterator.hasNext()) {
            found = null;
            break;
         }

         found = iterator.next();
         UserAgent candidate = (UserAgent)found;
         // Settings are read again on each pass of the loop; if none are loaded, selected is null
         // and only a catalog entry with a null title would match.
         Settings settings = (Settings)((ProfileViewModel)fragment.profileViewModel.getValue()).settingsLiveData.d();
         String selected;
         if(settings != null) {
            selected = settings.getUserAgent();
         } else {
            selected = null;
         }

         if(Objects.equals(candidate.title, selected)) {
            break;
         }
      }

      UserAgent userAgent = (UserAgent)found;
      String value;
      if(userAgent != null) {
         value = userAgent.value;
      } else {
         value = null;
      }

      String userAgentValue = value;
      // Covers both no matching entry and a matching entry whose value is null. Example: a
      // selected title found third in the catalog stops the loop there and uses its value, while
      // an unknown title runs the loop to the end and gets this string.
      if(value == null) {
         userAgentValue = "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36";
      }

      ActivityResultLauncher<Intent> resultLauncher = fragment.clearLauncher;
      // When no launcher is set, nothing is opened, yet the call still returns k_2.a.
      if(resultLauncher != null) {
         BrowserActivity.Launcher launcher = BrowserActivity.launcher;
         Context context = fragment.requireContext();
         resultLauncher.launch(launcher.createIntent(context, openUrlData.url, webTabState.getId(), webTabState.isIncognito(), webTabState.getType(), userAgentValue));
      }

      return k_2.a;
   }
}
