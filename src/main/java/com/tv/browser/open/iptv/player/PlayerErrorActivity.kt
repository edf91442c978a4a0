/*
 * Shows the player error screen and reports the user's choice back to the activity that started
 * it. Each exit path sets RESULT_OK with a PlayerErrorResult extra under the key
 * playerErrorResult. The try-again and next-channel buttons go through finishWithResult, and back
 * press returns Finish. The view model is resolved lazily from this activity's own store,
 * viewModelFactory() and the activity's default creation extras. The component is built on first
 * access.
 */
package com.tv.browser.open.iptv.player

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import app.base2.BindingActivity
import databinding.PlayerErrorBinding
import di.ComponentOwner
import app.coroutine.setOnClickListenerSafe
import app.di.AppComponent
import app.di.ComponentHolder as IptvComponent
import player.PlayerDataViewModel as PlayerErrorViewModel
import app.player.PlayerErrorResult

class PlayerErrorActivity : BindingActivity<ViewBinding>() {

    // The IPTV component is created once and shared through its holder.
    private val componentLazy = lazy {
        val appProvider = appProvider()
        // Only the first caller creates the AppComponent; later activities and fragments reuse the
        // one stored in the holder.
        if (IptvComponent.Holder.component == null) {
            IptvComponent.Holder.component = AppComponent(appProvider)
        }
        IptvComponent.Holder.component as IptvComponent
    }

    private val viewModel: PlayerErrorViewModel by ViewModelLazy(
        PlayerErrorViewModel::class,
        ViewModelStoreProvider(this),
        { viewModelFactory() },
        CreationExtrasProvider(this)
    )

    companion object {
        fun finishWithResult(activity: PlayerErrorActivity, result: PlayerErrorResult) {
            activity.setResult(android.app.Activity.RESULT_OK, Intent().apply {
                putExtra("playerErrorResult", result)
            })
            activity.finish()
        }
    }

    public override fun createBinding(): ViewBinding {
        return PlayerErrorBinding.inflate(layoutInflater)
    }

    override val component: ComponentOwner get() {
        return componentLazy.value
    }

    /**
     * Because the result code is RESULT_OK here too, the caller tells the exits apart only by the
     * extra.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, Intent().apply {
            putExtra("playerErrorResult", PlayerErrorResult.Finish)
        })
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding as PlayerErrorBinding).btnTryAgain.setOnClickListenerSafe {
            finishWithResult(this, PlayerErrorResult.TryAgain)
        }
        (binding as PlayerErrorBinding).btnNextChannel.setOnClickListenerSafe {
            finishWithResult(this, PlayerErrorResult.NextChannel)
        }
    }
}
