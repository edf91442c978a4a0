package vb

/** The screen component's interface under the name that the channels screen imports. */
typealias ComponentOwner = di.ComponentOwner
