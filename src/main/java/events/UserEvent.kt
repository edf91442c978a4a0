package events

/** The analytics events, under the name that the main screen reports a user action by. */
typealias UserEvent = analytics.ProfileSection
