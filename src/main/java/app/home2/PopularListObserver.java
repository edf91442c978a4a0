/*
 * Takes a single argument, casts it to a List, rejects null, pushes the list into the view model's
 * popularLiveData through k, and returns k_2.a.
 */
package app.home2;

import java.util.List;

import je.l_2;

import runtime.j_2;

import kotlin.jvm.internal.Intrinsics;

import zd.k_2;
import kotlin.jvm.functions.Function1;

public final class PopularListObserver extends j_2 implements l_2 {
    public final HomeViewModel viewModel;
    @Override
    public final Object a(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        this.viewModel.popularLiveData.k(list);
        return k_2.a;
    }
    public PopularListObserver(HomeViewModel homeViewModel) {
        super(1);
        this.viewModel = homeViewModel;
    }
}
