package section

/** The analytics screens and events, under the name that the playlists screen imports. */
typealias ProfileSection = analytics.ProfileSection
