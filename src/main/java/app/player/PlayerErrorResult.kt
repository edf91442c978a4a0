package app.player

/**
 * The choice made on the player's error screen, handed back to the player under
 * "playerErrorResult".
 */
enum class PlayerErrorResult {
    TryAgain,
    NextChannel,
    Finish
}
