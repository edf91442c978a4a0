/*
 * Suspend action that fetches remote info data from the theme repository of the reward view model
 * it is given.
 */
package app.reward

import com.tv.browser.open.common.model.RemoteInfoData
import reward.ThemeRewardViewModel as AboutRewardViewModel

class LoadAboutRewardCoroutine(private val viewModel: AboutRewardViewModel) : suspend () -> RemoteInfoData {

    override suspend operator fun invoke(): RemoteInfoData {
        return viewModel.themeRepository.getItems()
    }
}
