/*
 * Success callback for the movies and TV loading task: it receives a list of categories and
 * publishes only the first category's items on the view model's moviesTvLiveData.
 */
package app.home3;

import com.tv.browser.open.common.model.MoviesTvCategory;

import java.util.List;

import collections.EmptyList;
import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class MoviesTvCategoryUpdateAction extends LambdaBase implements Function1 {
    public final HomeViewModel viewModel;

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        // An empty result publishes an empty list instead of calling get(0), which would throw.
        // Categories after the first are dropped. Example: categories holding 5 and 3 items
        // publish just the 5.
        this.viewModel.moviesTvLiveData.setValue(list.isEmpty() ? EmptyList.INSTANCE : ((MoviesTvCategory) list.get(0)).getItems());
        return Unit.INSTANCE;
    }

    public MoviesTvCategoryUpdateAction(HomeViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
