/*
 * Callback that stores a non-null list in the view model's olderItems. That triggers the mediator
 * to recompute its all-empty flag.
 */
package recent;

import java.util.List;

import je.l_2;

import runtime.LambdaBase;

import kotlin.jvm.internal.Intrinsics;

import zd.k_2;

public final class RecentItemsSetterLambda extends LambdaBase implements l_2 {
    public final RecentViewModel $viewModel;

    public RecentItemsSetterLambda(RecentViewModel recentViewModel) {
        super(1);
        this.$viewModel = recentViewModel;
    }

    @Override // je.l_2
    public final Object a(Object o) {
        // A null or non-List argument fails here before the value is stored.
        List it = (List) o;
        Intrinsics.checkNotNullParameter(it, "it");
        this.$viewModel.olderItems.setValue(it);
        return k_2.a;
    }
}
