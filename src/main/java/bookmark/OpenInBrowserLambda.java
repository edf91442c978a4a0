/*
 * Callback given to TabManager.openTab. It picks the catalog user agent that matches the current
 * settings, then starts BrowserActivity for the opened url through the fragment's
 * ActivityResultLauncher. The tab state supplies the tab id, incognito flag and type carried in
 * the intent.
 */
package bookmark;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.main2.MainViewModel;
import app.model.OpenUrlData;
import app.model.UserAgent;

import com.tv.browser.open.browse.BrowserActivity;
import com.tv.browser.open.common.model.Settings;
import com.tv.browser.open.common.model.WebTabState;

import kotlin.jvm.functions.Function2;
import runtime.LambdaBase;
import kotlin.jvm.internal.Intrinsics;
import useragent.UserAgentCatalog;
import kotlin.Unit;

import java.util.Iterator;

public final class OpenInBrowserLambda extends LambdaBase implements Function2 {
    public final BookmarkFragment fragment;

    public OpenInBrowserLambda(BookmarkFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object userAgent;
        OpenUrlData openUrlData = (OpenUrlData) obj;
        WebTabState webTabState = (WebTabState) obj2;
        Intrinsics.checkNotNullParameter(openUrlData, "openUrlData");
        Intrinsics.checkNotNullParameter(webTabState, "webTabState");
        BookmarkFragment fragment = this.fragment;
        fragment.getClass();
        UserAgentCatalog userAgents = UserAgentCatalog.INSTANCE;
        // Linear scan in which the first catalog entry whose title equals the settings' user agent
        // wins; for example, with settings "Desktop" and titles "Mobile", "Desktop", the second
        // entry is used. Settings are re-read on every step, and when they are null the title is
        // compared with null.
        Iterator iterator = UserAgentCatalog.userAgents.iterator();
        // find the user agent whose title matches the one chosen in the settings
        while (true) {
            userAgent = null;
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            String str = ((UserAgent) next).title;
            Settings value = ((MainViewModel) fragment.addBookmarkViewModel.getValue()).settings.getValue();
            if (value != null) {
                userAgent = value.getUserAgent();
            }
            if (Intrinsics.areEqual(str, userAgent)) {
                userAgent = next;
                break;
            }
        }
        // userAgent is null here when the scan ran out of entries, because it is reset at the top
        // of each step.
        UserAgent userAgent2 = (UserAgent) userAgent;
        String userAgentValue = userAgent2 != null ? userAgent2.value : null;
        String str2 = userAgentValue;
        // No match, or a matched entry with a null value, falls back to the fixed user-agent
        // string below.
        if (userAgentValue == null) {
            str2 = "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36";
        }
        ActivityResultLauncher<Intent> activityResultLauncher = fragment.activityLauncher;
        // With no launcher, nothing is launched and the call still returns Unit.
        if (activityResultLauncher != null) {
            Context context = fragment.requireContext();
            Intent createIntent = BrowserActivity.launcher.createIntent(context, openUrlData.url, webTabState.getId(), webTabState.isIncognito(), webTabState.getType(), str2);
            activityResultLauncher.launch(createIntent);
        }
        return Unit.INSTANCE;
    }
}
