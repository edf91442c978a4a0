/*
 * Turns a Settings object into the user-agent string that BrowserViewModel publishes. Its single
 * method scans the catalog in order for the first entry whose title equals the setting's
 * user-agent name. It takes that entry's value, or a fixed desktop string when nothing usable is
 * found, and sets the result on the view model's userAgentLiveData.
 */
package app.main;

import com.tv.browser.open.common.model.Settings;

import app.event.Event;

import java.util.Iterator;

import app.model.UserAgent;

import kotlin.jvm.internal.Intrinsics;
import useragent.UserAgentCatalog;

public final class UserAgentUpdater extends ke.j_2 implements je.l_2 {

    public final BrowserViewModel viewModel;

    public UserAgentUpdater(BrowserViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object a(Object obj) {
        // Any argument that is not a Settings object fails this cast with ClassCastException.
        Settings setting = (Settings) obj;
        Intrinsics.checkNotNullParameter(setting, "setting");
        BrowserViewModel browserViewModel = this.viewModel;
        Event<String> userAgentEvent = browserViewModel.userAgentLiveData;
        UserAgentCatalog catalog = UserAgentCatalog.INSTANCE;
        // The search is linear and stops at the first match, so with duplicate titles the earlier
        // entry wins.
        Iterator iterator = UserAgentCatalog.userAgents.iterator();
        UserAgent userAgent = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            // areEqual treats two nulls as equal, so a null setting name matches an entry whose
            // title is null.
            if (Intrinsics.areEqual(((UserAgent) next).title, setting.getUserAgent())) {
                userAgent = (UserAgent) next;
                break;
            }
        }
        UserAgent userAgent2 = userAgent;
        // The fallback also applies when a matching entry exists but its value is null.
        String value;
        // Fall back to a desktop Chrome user agent when no entry matches the setting.
        if (userAgent2 == null || (value = userAgent2.value) == null) {
            value = "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36";
        }
        userAgentEvent.setValue(value);
        return zd.k_2.a;
    }
}
