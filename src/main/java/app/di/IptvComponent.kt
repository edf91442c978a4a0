package app.di

/** The IPTV component under the name that the channels screen imports. */
typealias IptvComponent = ComponentHolder
