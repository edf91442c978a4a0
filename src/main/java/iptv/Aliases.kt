package iptv

// The IPTV component, its view models and its navigation modes under the names that the IPTV
// screens import them by.

typealias IptvComponent = app.di.ComponentHolder

typealias IptvComponentImpl = app.di.AppComponent

typealias AppComponent = app.di.AppComponent

typealias IptvViewModel = app.di.PlaylistViewModel

typealias IptvNavigation = app.di.PlaylistMode
