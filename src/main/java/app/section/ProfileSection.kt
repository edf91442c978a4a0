package app.section

/** The analytics sections under the package the downloads page imports them from. */
typealias ProfileSection = analytics.ProfileSection
