package di

/** The screen component, under the name that some activities declare it by. */
typealias ActivityComponent = ComponentOwner
