/*
 * Click callback for one game tile on the home screen: when invoked with the clicked view, it
 * forwards the captured game to the owning HomeAdapter's clickListener and returns Unit.
 */
package app.home3;

import android.view.View;

import com.tv.browser.open.common.model.GameItem;

import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class GameClickAction extends LambdaBase implements Function1 {
    public final HomeAdapter owner;
    public final GameItem game;
    public final int position;

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        // The view is only null-checked, then discarded; a null throws before the listener runs.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.owner.clickListener.onItemClick(this.game);
        return Unit.INSTANCE;
    }

    public GameClickAction(HomeAdapter owner, GameItem game, int i) {
        super(1);
        this.owner = owner;
        this.game = game;
        this.position = i;
    }
}
