/*
 * Success callback of the bookmark write task: posts savedEvent on the AddBookmarkViewModel it was
 * built with.
 */
package bookmark;

import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class NotifyBookmarkSavedLambda extends LambdaBase implements Function1 {
    public final AddBookmarkViewModel viewModel;

    public NotifyBookmarkSavedLambda(AddBookmarkViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The task result must be a non-null Unit; the value itself is not used.
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        Unit unit = Unit.INSTANCE;
        viewModel.savedEvent.post(unit);
        return unit;
    }
}
