package app.inject

/** The screen component's interface under the name that the News page imports. */
typealias ComponentOwner = di.ComponentOwner
