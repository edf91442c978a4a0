package app.session

/** The signed-in account, under the name that the result handling imports. */
typealias AuthSession = session.AuthSession
