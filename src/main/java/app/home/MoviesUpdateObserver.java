/*
 * Adapts a one-argument callback into a write of the received movie list to the view model's
 * movies LiveData.
 */
package app.home;

import com.tv.browser.open.common.model.MovieTvModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoviesUpdateObserver extends Lambda implements Function1 {
    public final MoviesTvViewModel viewModel;

    public MoviesUpdateObserver(MoviesTvViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object list) {
        List<MovieTvModel> it = (List<MovieTvModel>) list;
        // A null list throws here before the LiveData is touched.
        Intrinsics.checkNotNullParameter(it, "it");
        // setValue has to run on the main thread; observers get the new list at once.
        viewModel.movies.setValue(it);
        return Unit.INSTANCE;
    }
}
