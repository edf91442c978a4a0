package ui.iptv;

import com.tv.browser.open.common.model.IptvChannel;

import kotlin.jvm.functions.Function1;

import runtime.LambdaBase;

import kotlin.Unit;

/**
 * Click callback for one row. It reports only the captured channel to the listener and ignores its
 * argument.
 */
public final class ChannelClickHandler extends LambdaBase implements Function1 {
   public final IptvChannel $channel;
   public final int $position;
   public final IptvChannelAdapter.ChannelListener $listener;

   public ChannelClickHandler(IptvChannelAdapter.ChannelListener listener, IptvChannel channel, int position) {
      super(1);
      this.$listener = listener;
      this.$channel = channel;
      this.$position = position;
   }

   @Override
   public final Object invoke(Object o) {
      this.$listener.onChannelClick(this.$channel);
      return Unit.INSTANCE;
   }
}
