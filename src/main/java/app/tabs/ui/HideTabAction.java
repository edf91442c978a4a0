package app.tabs.ui;

import com.tv.browser.open.common.model.WebTabState;

import app.main2.TabManager;
import kotlin.jvm.functions.Function0;
import runtime.LambdaBase;
import kotlin.Unit;

/**
 * Action to close a tab when the corresponding action is triggered.
 * This class implements the `Function0` interface and defines the behavior for closing a specific tab
 * within the context of the `IncognitoTabsFragment`.
 */
public final class HideTabAction extends LambdaBase implements Function0 {
    public HideTabAction(IncognitoTabsFragment fragment, WebTabState webTabState) {
        super(0);
        this.fragment = fragment;
        this.webTabState = webTabState;
    }

    /**
     * The fragment instance where this action is being invoked.
     */
    public final IncognitoTabsFragment fragment;

    /**
     * The state of the WebTab that is to be closed.
     */
    public final WebTabState webTabState;

    @Override
    public final Object invoke() {
        // A callback that arrives after the fragment is removed closes nothing.
        if (this.fragment.isAdded()) {
            TabManager.INSTANCE.closeTab(webTabState);
        }
        // Returns Unit whether or not the tab was closed.
        return Unit.INSTANCE;
    }
}
