package screens

/** The analytics screens and events, under the names that some screens import. */
typealias Screen = analytics.ProfileSection

typealias ProfileSection = analytics.ProfileSection
