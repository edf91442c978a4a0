/*
 * Click callback that ActionAdapter attaches to each row. Invoked through a(...) with the clicked
 * View, it requires that View to be non-null, then reports its captured ActionItem to the
 * ActionClickListener and returns k_2.a.
 */
package app.iptv.actions;

import android.view.View;

import je.l_2;

import runtime.j_2;

import kotlin.jvm.internal.Intrinsics;

import zd.k_2;

import app.iptv.model.ActionItem;
import kotlin.jvm.functions.Function1;

public final class ActionClickHandler extends j_2 implements l_2 {
    public final ActionAdapter.ActionClickListener listener;
    public final ActionItem item;
    public final int position;

    public ActionClickHandler(ActionAdapter.ActionClickListener listener, ActionItem item, int position) {
        super(1);
        this.listener = listener;
        this.item = item;
        this.position = position;
    }

    @Override
    public Object a(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        listener.onActionClick(item);
        return k_2.a;
    }
}
