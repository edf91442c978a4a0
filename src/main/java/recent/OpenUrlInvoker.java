/*
 * Two-argument callback that takes an OpenUrlData and a WebTabState, checks both are non-null, and
 * passes them with the held fragment to RecentFragment.launchBrowser.
 */
package recent;

import app.model.OpenUrlData;

import com.tv.browser.open.common.model.WebTabState;

import kotlin.jvm.functions.Function2;

import runtime.LambdaBase;

import kotlin.jvm.internal.Intrinsics;

import zd.k_2;

public final class OpenUrlInvoker extends LambdaBase implements Function2 {
    /**
     * Holds the fragment despite its name.
     */
    public final RecentFragment $viewModel;

    public OpenUrlInvoker(RecentFragment recentFragment) {
        super(2);
        this.$viewModel = recentFragment;
    }

    @Override // je.p_2
    public final Object invoke(Object o, Object o1) {
        OpenUrlData openUrlData = (OpenUrlData) o;
        WebTabState webTabState = (WebTabState) o1;
        Intrinsics.checkNotNullParameter(openUrlData, "openUrlData");
        Intrinsics.checkNotNullParameter(webTabState, "webTabState");
        RecentFragment.launchBrowser(this.$viewModel, openUrlData, webTabState);
        return k_2.a;
    }
}
