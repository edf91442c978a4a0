package app.profile.confidentiality

/** The confidentiality page's view model, under the name its Kotlin callers use. */
typealias ConfidentialityViewModel = SettingsViewModel
