/*
 * Waits 1.5 seconds, then reports whether the device has a usable network, returning false when
 * ACCESS_NETWORK_STATE is not granted. On API 29 and later it checks the active network's
 * transports for Wi-Fi, cellular or Ethernet. Below API 29 it asks the active network info whether
 * it is connected.
 */
package app.main2

import kotlin.coroutines.Continuation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.support.PermissionUtils
import kotlinx.coroutines.delay

/**
 * 延时后检查应用是否有获取网络状态的权限，若有则检查当前网络是否为Wi-Fi、移动网络或以太网连接，并返回网络是否可用
 */
internal class CheckNetworkCoroutine(private val viewModel: MainViewModel) : suspend () -> Boolean { // 延时并检查网络连接是否可用
	/** The form the Java callers build, with the completion that a suspend lambda carries. */
	constructor(viewModel: MainViewModel, completion: Continuation<*>?) : this(viewModel)

	override suspend fun invoke(): Boolean {
		// The pause comes before the permission check, so every result arrives at least 1.5
		// seconds after the call.
		delay(1500) // 延时
		return viewModel.getContext().run {
			// 检查网络状态的访问权限
			val state = arrayOf(Manifest.permission.ACCESS_NETWORK_STATE).all { permission ->
				PermissionUtils.check(this, permission) == PackageManager.PERMISSION_GRANTED
			}
			// The result stays false unless one of the checks below succeeds.
			var it = false
			// 如果有权限，则检查网络连接状态
			if (state) {
				// 获取系统的连接管理服务
				val systemService =
					applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
				// With no active network, networkCapabilities is null, so each comparison with
				// true fails and the result stays false.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					// 对于Android Q(API级别29)及以上版本，使用getNetworkCapabilities方法检查网络能力
					val networkCapabilities = systemService.getNetworkCapabilities(
						systemService.activeNetwork
					)
					// 检查是否具有Wi-Fi、蜂窝网络或以太网的网络连接能力
					if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
						networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
						networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
					) {
						// A network with only some other transport leaves the result false.
						it = true
					}
				} else {
					// 对于Android Q以下版本，使用getActiveNetworkInfo方法检查网络状态
					it = systemService.getActiveNetworkInfo()?.isConnected == true
				}
			}
			it // 使用it变量返回网络连接状态
		}
	}
}
