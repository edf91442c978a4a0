/*
 * Success callback for the home anime loading task: it receives the loaded list and publishes it
 * on the view model's animeLiveData, so observers redraw.
 */
package app.home3;

import java.util.List;

import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CategoryListUpdateAction extends LambdaBase implements Function1 {
    public final HomeViewModel viewModel;

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // A null list throws here instead of being published.
        Intrinsics.checkNotNullParameter(list, "it");
        // setValue is LiveData's main-thread setter, so this callback has to be delivered on the
        // main thread.
        this.viewModel.animeLiveData.setValue(list);
        return Unit.INSTANCE;
    }

    public CategoryListUpdateAction(HomeViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
