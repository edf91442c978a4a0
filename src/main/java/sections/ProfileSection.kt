package sections

/** The analytics screens and events, under the name that the Recent page imports. */
typealias ProfileSection = analytics.ProfileSection
