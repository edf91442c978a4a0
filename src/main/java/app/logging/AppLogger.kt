package app.logging

/** The app's logger under the package the downloads screens import it from. */
typealias AppLogger = logging.AppLogger
