package app.reward

/**
 * Loads the theme items from the view model's repository, usable wherever a suspend lambda is
 * expected.
 */
class LoadAboutRewardCoroutine(private val viewModel: AboutRewardViewModel) : suspend () -> List<HomeListModel<ThemeModel>> {

    override suspend operator fun invoke(): List<HomeListModel<ThemeModel>> {
        return viewModel.themeRepository.getItems()
    }
}
