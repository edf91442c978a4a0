/*
 * Click handler for one channel row: whatever argument it receives, it calls the listener's
 * onChannelClick with the channel captured at construction.
 */
package ui.iptv;

import com.tv.browser.open.common.model.IptvChannel;

import je.l_2;

import runtime.j_2;

import zd.k_2;
import kotlin.jvm.functions.Function1;

public final class ChannelClickHandler extends j_2 implements l_2 {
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
   public final Object a(Object o) {
      this.$listener.onChannelClick(this.$channel);
      return k_2.a;
   }
}
