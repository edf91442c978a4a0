package app.component2

/**
 * Thin wrapper: the result type and behaviour are exactly those of the repository's getAll.
 */
private suspend fun loadControlledSites(viewModel: SplashViewModel) =
    viewModel.controlledSiteRepository.getAll()

/**
 * The splash step that loads the controlled sites (and with them the shared list that the
 * parental control checks).
 */
class LoadControlledSitesCoroutine(private val viewModel: SplashViewModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? = loadControlledSites(viewModel)
}
