package store

import com.tv.browser.open.common.model.IptvChannel

/**
 * The channels of the playlist that a channel is played from: the channels screen fills it, the
 * player reads it.
 */
object ChannelStore {
    val channels: MutableList<IptvChannel> = mutableListOf()
}
