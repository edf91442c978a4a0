package app.profile.info

/** The legal pages that InfoDataActivity shows, each read from its URL in the remote data. */
enum class InfoDataType {
    TermsOfUse,
    PrivacyPolicy,
    CookiesPolicy
}
