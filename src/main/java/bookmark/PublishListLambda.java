/*
 * Result callback for the bookmark observation in BookmarksViewModel: hands each emitted list to
 * bookmarksLiveData through k.
 */
package bookmark;

import java.util.List;

import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PublishListLambda extends LambdaBase implements Function1 {
    public final BookmarksViewModel viewModel;

    public PublishListLambda(BookmarksViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // A null list fails here with a NullPointerException instead of reaching the live data.
        Intrinsics.checkNotNullParameter(list, "it");
        this.viewModel.bookmarksLiveData.k(list);
        return Unit.INSTANCE;
    }
}
