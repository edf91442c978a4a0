package playererror

/** The error screen's choice under the name that the screen imports. */
typealias PlayerErrorResult = app.player.PlayerErrorResult
