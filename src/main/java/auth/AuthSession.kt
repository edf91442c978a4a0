package auth

/** The signed-in account, under the name that the main screen imports. */
typealias AuthSession = session.AuthSession
