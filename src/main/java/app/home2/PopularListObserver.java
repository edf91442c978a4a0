package app.home2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import runtime.LambdaBase;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Forwards every list it receives to viewModel.popularLiveData.
 */
public final class PopularListObserver extends LambdaBase implements Function1 {
    public final HomeViewModel viewModel;
    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        this.viewModel.popularLiveData.k(list);
        return Unit.INSTANCE;
    }
    public PopularListObserver(HomeViewModel homeViewModel) {
        super(1);
        this.viewModel = homeViewModel;
    }
}
