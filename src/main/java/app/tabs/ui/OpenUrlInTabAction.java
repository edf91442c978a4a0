/*
 * When invoked while its fragment is still added, this action looks up the user agent whose name
 * matches the one stored in the fragment view model's settings. If nothing matches, it uses a
 * fixed string instead. It then launches the browser activity through the fragment's launcher with
 * the tab's URL, id, incognito flag, type and that user agent. Finally it moves the tab to the
 * front in TabManager.
 */
package app.tabs.ui;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.tv.browser.open.browse.BrowserActivity;
import com.tv.browser.open.common.model.HistoryType;
import com.tv.browser.open.common.model.Settings;
import com.tv.browser.open.common.model.WebTabState;

import java.util.Iterator;

import app.main2.TabManager;
import app.model.UserAgent;
import kotlin.jvm.functions.Function0;
import runtime.LambdaBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import useragents.UserAgents;

/**
 * Action that opens the tab's URL in the browser activity with the user agent chosen in the
 * settings, then moves the tab to the front.
 */
public final class OpenUrlInTabAction extends LambdaBase implements Function0 {

    /**
     * The fragment instance where this action is being invoked.
     */
    public final IncognitoTabsFragment fragment;

    /**
     * The tab whose URL is opened.
     */
    public final WebTabState webTabState;

    public OpenUrlInTabAction(IncognitoTabsFragment fragment, WebTabState webTabState) {
        super(0);
        this.fragment = fragment;
        this.webTabState = webTabState;
    }

    @Override
    public final Object invoke() {
        // The whole body is skipped on a detached fragment, because requireContext below throws
        // when the fragment has no context.
        if (this.fragment.isAdded()) {
            IncognitoTabsFragment fragment = this.fragment;
            String url = this.webTabState.getUrl();
            this.webTabState.isIncognito();
            HistoryType type = HistoryType.Default;
            WebTabState tab = this.webTabState;
            Object selected = null;
            // This is a linear search in list order, and the first entry whose name equals the
            // settings value wins; for example, with names A, X, X and setting X, the second entry
            // is chosen. Settings are read again on each pass; when they are absent, areEqual
            // compares against null.
            Iterator iterator = UserAgents.userAgents.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                String name = ((UserAgent) next).name;
                Settings settings = fragment.getViewModel().settings.d();
                if (Intrinsics.areEqual(name, settings != null ? settings.getUserAgent() : null)) {
                    selected = next;
                    break;
                }
            }
            UserAgent agent = (UserAgent) selected;
            String userAgent;
            // Falls back to a desktop user agent when no setting matches
            if (agent == null || (userAgent = agent.value) == null) {
                userAgent = "Mozilla/5.0 (Macintosh; Intel Mac OS X 12_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36";
            }
            ActivityResultLauncher<Intent> launcher = fragment.getBrowserLauncher();
            // Without a launcher no activity starts, yet the tab is still moved to the front.
            if (launcher != null) {
                BrowserActivity.Companion companion = BrowserActivity.Companion;
                Context context = fragment.requireContext();
                launcher.launch(companion.createIntent(context, url, tab.getId(), tab.isIncognito(), tab.getType(), userAgent));
            }
            // This runs whether or not an intent was launched.
            TabManager.INSTANCE.moveTabToFront(this.webTabState);
        }
        return Unit.INSTANCE;
    }
}
