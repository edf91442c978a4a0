package profile

/** The profile screens' component under the package the delete-downloads screen imports it from. */
typealias ProfileComponent = app.profile.ProfileComponent
