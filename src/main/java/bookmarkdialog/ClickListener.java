/*
 * One click handler whose behavior is chosen by kind: 0 and 1 run a bookmark dialog's open or
 * delete callback, and any other kind handles a click on a web tab. The three Object fields hold
 * each kind's captured values and are cast back to their types in onClick. The caller of the
 * constructor must therefore pass them in the order that case expects, or the casts fail.
 */
package bookmarkdialog;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import com.tv.browser.open.R;
import com.tv.browser.open.common.model.WebTabState;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import runtime.BooleanRef;

import app.browse.tabs.WebTabAdapter;

public final class ClickListener implements View.OnClickListener {

    public final Object first;

    /**
     * 0 means open bookmark, 1 means delete bookmark, and any other value means tab click.
     */
    public final int kind;

    public final Object second;

    public final Object third;

    public ClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Function0 onOpenClick = (Function0) this.first;
                BooleanRef afterAction = (BooleanRef) this.second;
                Dialog dialog = (Dialog) this.third;
                Intrinsics.checkNotNullParameter(onOpenClick, "$onOpenClick");
                Intrinsics.checkNotNullParameter(afterAction, "$afterAction");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                onOpenClick.invoke();
                // The shared flag is set before dismiss so that a dismiss listener holding the
                // same BooleanRef, such as DismissListener, reports that an action was taken; a
                // dismissal without either button leaves the flag at its previous value.
                afterAction.element = true;
                dialog.dismiss();
                return;
            }
            case 1: {
                Function0 onDeleteClick = (Function0) this.first;
                BooleanRef afterAction = (BooleanRef) this.second;
                Dialog dialog = (Dialog) this.third;
                Intrinsics.checkNotNullParameter(onDeleteClick, "$onDeleteClick");
                Intrinsics.checkNotNullParameter(afterAction, "$afterAction");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                onDeleteClick.invoke();
                afterAction.element = true;
                dialog.dismiss();
                return;
            }
            default: {
                WebTabAdapter.WebTabViewHolder holder = (WebTabAdapter.WebTabViewHolder) this.first;
                WebTabAdapter adapter = (WebTabAdapter) this.second;
                WebTabState webTabState = (WebTabState) this.third;
                Intrinsics.checkNotNullParameter(holder, "$h");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Resets the tab item to its unfocused look, with the normal background and a
                // white title, before telling the adapter's listener which tab state was chosen.
                holder.binding.getRoot().clearFocus();
                holder.binding.itemLayout.setBackgroundResource(R.drawable.web_item_normal_background);
                holder.binding.tabTitle.setTextColor(Color.WHITE);
                WebTabAdapter.OnTabClickListener listener = adapter.listener;
                Intrinsics.checkNotNullExpressionValue(webTabState, "webTabState");
                listener.onTabClick(webTabState);
                return;
            }
        }
    }
}
