/*
 * Click callback for one anime entry on the home screen: when invoked with the clicked view, it
 * passes the anime item captured at creation to the owning HomeAdapter's clickListener and returns
 * Unit.
 */
package app.home3;

import android.view.View;

import com.tv.browser.open.common.model.AnimeItem;

import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AnimeItemClickAction extends LambdaBase implements Function1 {
    public final HomeAdapter owner;
    public final AnimeItem item;
    public final int position;

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        // The clicked view must be non-null; a null throws here, before the listener is reached.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.owner.clickListener.onItemClick(this.item);
        return Unit.INSTANCE;
    }

    public AnimeItemClickAction(HomeAdapter owner, AnimeItem item, int i) {
        super(1);
        this.owner = owner;
        this.item = item;
        this.position = i;
    }
}
