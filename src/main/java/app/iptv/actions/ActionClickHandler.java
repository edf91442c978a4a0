package app.iptv.actions;

import android.view.View;

import kotlin.jvm.functions.Function1;

import runtime.LambdaBase;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.iptv.model.ActionItem;

public final class ActionClickHandler extends LambdaBase implements Function1 {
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
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        listener.onActionClick(item);
        return Unit.INSTANCE;
    }
}
