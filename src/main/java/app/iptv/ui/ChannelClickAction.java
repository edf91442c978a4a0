/*
 * A click callback for one IPTV channel row. Invoking it with the clicked view ignores that
 * argument, reports the stored channel to the adapter's listener and returns Unit, as a Function1
 * must.
 */
package app.iptv.ui;

import com.tv.browser.open.common.model.IptvChannel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import runtime.LambdaBase;

public final class ChannelClickAction extends LambdaBase implements Function1 {

    public final IptvChannelAdapter.OnChannelClickListener listener;
    public final IptvChannel channel;
    public final int position;

    public ChannelClickAction(IptvChannelAdapter.OnChannelClickListener listener, IptvChannel channel, int position) {
        // 1 is the arity, matching the single parameter of invoke.
        super(1);
        this.listener = listener;
        this.channel = channel;
        this.position = position;
    }

    @Override
    public Object invoke(Object view) {
        listener.onChannelClick(channel);
        return Unit.INSTANCE;
    }
}
