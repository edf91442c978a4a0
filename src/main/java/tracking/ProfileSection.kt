package tracking

/** The analytics screens and events, under the name that the search screens import. */
typealias ProfileSection = analytics.ProfileSection
