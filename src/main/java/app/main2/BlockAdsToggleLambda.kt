/*
 * Flips blockAds on a copy of the given settings, puts the new flag into isPrivacyMode at once,
 * then hands the save of that copy to viewModel.launch.
 */
package app.main2

import com.tv.browser.open.common.model.Settings

/**
 * 切换广告拦截设置并保存
 */
internal class BlockAdsToggleLambda(private val viewModel: MainFragmentViewModel) : (Settings) -> Unit {
	override fun invoke(item: Settings) {
		item.copy(
			blockAds = !item.blockAds
		).apply {
			viewModel.isPrivacyMode.update(blockAds) // 直接更新状态
		}.also { newSettings ->
			viewModel.launch({
				viewModel.settingsRepository.saveSettings(newSettings)
			}) // 保存新设置
		}
	}
}
