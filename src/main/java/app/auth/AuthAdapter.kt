package app.auth

/** The holder of the signed-in account (its authSession), under the name that the result handling uses. */
typealias AuthAdapter = injection.BrowserDataHolder
