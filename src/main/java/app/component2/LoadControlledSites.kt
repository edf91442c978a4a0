package app.component2

/**
 * Thin wrapper: the result type and behaviour are exactly those of the repository's getAll.
 */
private suspend fun loadControlledSites(viewModel: SplashViewModel) =
    viewModel.controlledSiteRepository.getAll()
