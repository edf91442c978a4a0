package app.profile

/** The analytics sections under the name that the Anime page imports. */
typealias ProfileSection = analytics.ProfileSection
