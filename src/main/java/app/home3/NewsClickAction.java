/*
 * Click callback for one news entry on the home screen: when invoked with the clicked view, it
 * hands the captured news item to the owning HomeAdapter's clickListener and returns Unit.
 */
package app.home3;

import android.view.View;

import com.tv.browser.open.common.model.NewsItem;

import kotlin.jvm.functions.Function1;
import runtime.LambdaBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class NewsClickAction extends LambdaBase implements Function1 {
    public final HomeAdapter owner;
    public final NewsItem news;
    public final int position;

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        // The view is null-checked and otherwise not used; a null throws before the listener runs.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.owner.clickListener.onItemClick(this.news);
        return Unit.INSTANCE;
    }

    public NewsClickAction(HomeAdapter owner, NewsItem news, int i) {
        super(1);
        this.owner = owner;
        this.news = news;
        this.position = i;
    }
}
