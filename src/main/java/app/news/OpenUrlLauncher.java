/*
 * Opens a URL from the news screen in BrowserActivity. Given OpenUrlData and a WebTabState, it
 * takes the first catalog user agent whose name equals the one saved in the settings. It falls
 * back to a fixed string when nothing matches, then launches the browser intent through the
 * fragment's launcher.
 */
package app.news;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.model.OpenUrlData;
import app.model.UserAgent;
import useragent.UserAgentCatalog;

import com.tv.browser.open.browse.BrowserActivity;
import com.tv.browser.open.common.model.Settings;
import com.tv.browser.open.common.model.WebTabState;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenUrlLauncher extends Lambda implements Function2 {
   public final NewsFragment fragment;

   public OpenUrlLauncher(NewsFragment fragment) {
      super(2);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      OpenUrlData openUrlData = (OpenUrlData)o;
      WebTabState webTabState = (WebTabState)o1;
      Intrinsics.checkNotNullParameter(openUrlData, "openUrlData");
      Intrinsics.checkNotNullParameter(webTabState, "webTabState");
      NewsFragment fragment = this.fragment;
      // Looks up the user agent whose name matches the one saved in the settings.
      Iterator iterator = UserAgentCatalog.userAgents.iterator();
      UserAgent selected = null;
      while (iterator.hasNext()) {
         Object candidate = iterator.next();
         String name = ((UserAgent)candidate).name;
         // The settings are read again on every pass of the loop. With no settings loaded, current
         // stays null, and only a catalog entry with a null name would match.
         Settings settings = fragment.getSettingsViewModel().settings.d();
         Object current = null;
         if (settings != null) {
            current = settings.getUserAgent();
         }

         if (Intrinsics.areEqual(name, current)) {
            selected = (UserAgent)candidate;
            break;
         }
      }

      String userAgent;
      // The fallback also covers a matched entry whose value is null.
      if (selected == null || (userAgent = selected.value) == null) {
         userAgent = "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36";
      }

      ActivityResultLauncher<Intent> launcher = fragment.getBrowserLauncher();
      // Without a launcher nothing opens, yet Unit is still returned, so the caller cannot tell
      // whether the browser opened.
      if (launcher != null) {
         BrowserActivity.Companion companion = BrowserActivity.Companion;
         Context context = fragment.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         // The intent carries the tab's id, incognito flag and type, together with the URL and the
         // chosen user-agent string.
         launcher.launch(companion.createIntent(context, openUrlData.url, webTabState.getId(), webTabState.isIncognito(), webTabState.getType(), userAgent));
      }

      return Unit.INSTANCE;
   }
}
