/*
 * Click callback for one recent entry on the home screen: when invoked with the clicked view, it
 * forwards the captured RecentItem to the owning HomeAdapter's clickListener and returns Unit.
 */
package app.home3;

import android.view.View;

import com.tv.browser.open.common.model.RecentItem;

import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RecentClickAction extends LambdaBase implements Function1 {
    public final HomeAdapter owner;
    public final RecentItem recent;
    public final int position;

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        // The view is only null-checked; a null throws here and the listener never sees the click.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.owner.clickListener.onItemClick(this.recent);
        return Unit.INSTANCE;
    }

    public RecentClickAction(HomeAdapter owner, RecentItem recent, int i) {
        super(1);
        this.owner = owner;
        this.recent = recent;
        this.position = i;
    }
}
