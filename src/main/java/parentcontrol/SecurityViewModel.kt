package parentcontrol

/** The security page's view model, under the name its Kotlin callers use. */
typealias SecurityViewModel = ControlledSitesViewModel

/** The add-site screen's view model, under the name its Kotlin callers use. */
typealias AddSiteParentControlViewModel = ControlledSiteViewModel
