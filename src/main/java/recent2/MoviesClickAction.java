/*
 * Click callback for a movie or TV row in RecentAdapter, created with the row's item at bind time.
 * A click passes that item to the adapter's listener.
 */
package recent2;

import android.view.View;

import com.tv.browser.open.common.model.RecentItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import runtime.LambdaBase;

public final class MoviesClickAction extends LambdaBase implements Function1 {
    public final RecentAdapter adapter;
    public final RecentItem item;
    public final int position;

    public MoviesClickAction(RecentAdapter recentAdapter, RecentItem recentItem, int position) {
        super(1);
        this.adapter = recentAdapter;
        this.item = recentItem;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        // The clicked view is only checked for null; the result depends on the stored item, not on
        // the view.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.adapter.listener.onItemClick(this.item);
        return Unit.INSTANCE;
    }
}
