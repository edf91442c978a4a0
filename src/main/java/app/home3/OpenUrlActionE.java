/*
 * Two-argument callback through which the captured HomeFragment opens a web tab. It takes an
 * OpenUrlData then a WebTabState, passes both to HomeFragment.access$openWebTab and returns Unit.
 */
package app.home3;

import com.tv.browser.open.common.model.WebTabState;

import app.model.OpenUrlData;
import kotlin.jvm.functions.Function2;
import runtime.LambdaBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class OpenUrlActionE extends LambdaBase implements Function2 {
    public final HomeFragment owner;

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        OpenUrlData openUrlData = (OpenUrlData) obj;
        WebTabState webTabState = (WebTabState) obj2;
        // A null in either argument throws at these checks, leaving the fragment untouched.
        Intrinsics.checkNotNullParameter(openUrlData, "openUrlData");
        Intrinsics.checkNotNullParameter(webTabState, "webTabState");
        HomeFragment.access$openWebTab(this.owner, openUrlData, webTabState);
        return Unit.INSTANCE;
    }

    public OpenUrlActionE(HomeFragment homeFragment) {
        super(2);
        this.owner = homeFragment;
    }
}
