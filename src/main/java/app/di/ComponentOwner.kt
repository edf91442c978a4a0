package app.di

/** The screen-component interface under the package the downloads page imports it from. */
typealias ComponentOwner = di.ComponentOwner
