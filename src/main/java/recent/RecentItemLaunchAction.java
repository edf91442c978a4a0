/*
 * Zero-argument action bound to one recent item. When invoked, it gets the fragment's
 * RecentViewModel and starts a coroutine on it, built from DeleteRecentItemContinuation for that
 * item.
 */
package recent;

import app.base2.BaseViewModel;

import com.tv.browser.open.common.model.RecentItem;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import runtime.LambdaBase;

import kotlin.jvm.internal.Intrinsics;

import zd.k_2;

public final class RecentItemLaunchAction extends LambdaBase implements Function0 {
    public final RecentFragment $viewModel;
    public final RecentItem $recentItem;

    public RecentItemLaunchAction(RecentFragment recentFragment, RecentItem recentItem) {
        super(0);
        this.$viewModel = recentFragment;
        this.$recentItem = recentItem;
    }

    @Override // je.a_2
    public final Object invoke() {
        // The fragment is asked for the view model each time the action runs, not when it is
        // built, so a null view model fails at the check below.
        RecentViewModel recentViewModel = this.$viewModel.getRecentViewModel();
        RecentItem recentItem = this.$recentItem;
        Objects.requireNonNull(recentViewModel);
        Intrinsics.checkNotNullParameter(recentItem, "recentItem");
        BaseViewModel.launch(recentViewModel, new DeleteRecentItemContinuation(recentViewModel, recentItem, null), null, null, null, null, 30, null);
        return k_2.a;
    }
}
