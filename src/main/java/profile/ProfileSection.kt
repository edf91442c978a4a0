package profile

/** The analytics screens and events, under the name that some screens import. */
typealias ProfileSection = analytics.ProfileSection
