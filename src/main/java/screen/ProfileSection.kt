package screen

/** The analytics screens and events, under the name that the new-version screen imports. */
typealias ProfileSection = analytics.ProfileSection
