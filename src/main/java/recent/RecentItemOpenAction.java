/*
 * Zero-argument action that opens one recent item through TabManager. It passes the item's URL,
 * title and screenshot, and an OpenUrlInvoker tied to the held fragment.
 */
package recent;

import com.tv.browser.open.common.model.RecentItem;

import kotlin.jvm.functions.Function0;

import runtime.LambdaBase;

import zd.k_2;

import app.main2.TabManager;

public final class RecentItemOpenAction extends LambdaBase implements Function0 {
    public final RecentItem $item;
    public final RecentFragment $viewModel;

    public RecentItemOpenAction(RecentItem recentItem, RecentFragment recentFragment) {
        super(0);
        this.$item = recentItem;
        this.$viewModel = recentFragment;
    }

    @Override // je.a_2
    public final Object invoke() {
        TabManager tabManager = TabManager.INSTANCE;
        // The OpenUrlInvoker is the callback through which TabManager reaches
        // RecentFragment.launchBrowser.
        TabManager.openTab(this.$item.getUrl(), this.$item.getTitle(), this.$item.getScreenshot(), null, false, new OpenUrlInvoker(this.$viewModel), 8);
        return k_2.a;
    }
}
