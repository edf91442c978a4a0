package app.analytics

/** The analytics sections under the name that the News page imports. */
typealias ProfileSection = analytics.ProfileSection
