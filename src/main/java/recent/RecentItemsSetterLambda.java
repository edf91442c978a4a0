package recent;

import java.util.List;

import kotlin.jvm.functions.Function1;

import runtime.LambdaBase;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Stores the loaded list in olderItems, which triggers the mediator's emptiness check.
 */
public final class RecentItemsSetterLambda extends LambdaBase implements Function1 {
    public final RecentViewModel $viewModel;

    public RecentItemsSetterLambda(RecentViewModel recentViewModel) {
        super(1);
        this.$viewModel = recentViewModel;
    }

    @Override // je.l_2
    public final Object invoke(Object o) {
        List it = (List) o;
        Intrinsics.checkNotNullParameter(it, "it");
        this.$viewModel.olderItems.setValue(it);
        return Unit.INSTANCE;
    }
}
