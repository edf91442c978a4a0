/*
 * Click callback for one movie or TV tile on the home screen: when invoked with the clicked view,
 * it passes the captured MoviesTvItem to the owning HomeAdapter's clickListener and returns Unit.
 */
package app.home3;

import android.view.View;

import com.tv.browser.open.common.model.MoviesTvItem;

import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class MoviesTvClickAction extends LambdaBase implements Function1 {
    public final HomeAdapter owner;
    public final MoviesTvItem movie;
    public final int position;

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        // A null view throws here, so the listener is only called for real clicks.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.owner.clickListener.onItemClick(this.movie);
        return Unit.INSTANCE;
    }

    public MoviesTvClickAction(HomeAdapter owner, MoviesTvItem movie, int i) {
        super(1);
        this.owner = owner;
        this.movie = movie;
        this.position = i;
    }
}
