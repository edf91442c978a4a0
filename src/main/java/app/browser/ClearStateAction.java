/*
 * Function0 that, when run, passes the activity's current tab state to TabManager.updateTab with
 * false.
 */
package app.browser;

import com.tv.browser.open.browse.BrowserActivity;
import com.tv.browser.open.common.model.WebTabState;

import kotlin.jvm.functions.Function0;
import runtime.LambdaBase;
import kotlin.Unit;
import app.main2.TabManager;

public final class ClearStateAction extends LambdaBase implements Function0 {
    public final BrowserActivity activity;

    @Override
    public final Object invoke() {
        // Read at call time, not at construction. When the activity has no tab state, the call
        // does nothing.
        WebTabState state = this.activity.webTabState;
        if (state != null) {
            TabManager.INSTANCE.updateTab(state, false);
        }
        return Unit.INSTANCE;
    }

    public ClearStateAction(BrowserActivity activity) {
        super(0);
        this.activity = activity;
    }
}
