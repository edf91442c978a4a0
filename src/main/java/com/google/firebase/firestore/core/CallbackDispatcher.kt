/*
 * Routes callbacks from several screens through one object whose fixed kind chooses the branch and
 * whose target is cast to the screen or value that branch expects. Activity results arrive through
 * a(o), task completions through onComplete and the two then overloads, and link taps through
 * onLinkClick. A kind paired with the wrong target fails with ClassCastException at the cast. Many
 * of the result branches share one pattern: on RESULT_OK, a "section" extra opens that section,
 * and otherwise a "webTabState" extra alone closes that tab.
 */
package com.google.firebase.firestore.core

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.b_2
import androidx.navigation.t_2
import app.auth.AuthAdapter
import app.base2.launchTask
import app.home3.HomeFragment
import app.main2.MainSection
import app.main2.TabManager
import app.model.Period
import app.news.NewsFragment
import app.player.PlayerErrorResult
import app.profile.ProfileViewModel
import app.profile.confidentiality.ConfidentialityFragment
import app.profile.confidentiality.KeepHistoryPeriodUpdater
import app.profile.confidentiality.UpdateKeepHistoryPeriodCoroutine
import app.profile.general.LoginCoroutine
import app.profile.general.LoginFailureHandler
import app.profile.general.LoginSuccessHandler
import app.profile.general.ProfileGeneralFragment
import app.profile.history.HistoryFragment
import app.session.AuthSession
import app.tabs.ui.IncognitoTabsFragment
import app.tabs.ui.OpenTabsFragment
import bookmark.BookmarkFragment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.tv.browser.open.R
import com.tv.browser.open.SingleWewViewActivity
import com.tv.browser.open.common.model.WebTabState
import com.tv.browser.open.iptv.player.PlayerActivity
import com.tv.browser.open.profile.general.LoginActivity
import com.tv.browser.open.profile.info.InfoDataActivity
import com.tv.browser.open.reward.presentation.RewardActivity
import com.tv.browser.open.search.SearchActivity
import common.util.BitmapUtils
import link.LinkClickListener
import recent.RecentFragment
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * Shared callback object; [kind] selects which screen's callback is run on [target].
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int,
) : Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, b_2<Any?>, OnCompleteListener<Any?>, LinkClickListener {

    /**
     * Each listed kind except 15 casts o to the result type and acts only when its code equals
     * RESULT_OK. Any unlisted kind reaches the final branch and treats target as an
     * OpenTabsFragment.
     */
    override fun a(o: Any?) {
        when (kind) {
            3 -> {
                val fragment = target as BookmarkFragment
                val result = o as androidx.activity.result.a_2
                if (result.r == Activity.RESULT_OK) {
                    val section = result.s?.getSerializableExtra("section") as MainSection?
                    val webTabState = result.s?.getSerializableExtra("webTabState") as WebTabState?
                    when {
                        // The section takes priority. When both extras are present, the section
                        // opens with the tab passed along and the tab is not closed. When both are
                        // null, nothing happens.
                        section != null -> fragment.addBookmarkViewModel.value.showTab(section, webTabState)
                        webTabState != null -> TabManager.closeTab(webTabState)
                    }
                }
            }
            5 -> {
                val fragment = target as HomeFragment
                val result = o as androidx.activity.result.a_2
                if (result.r == Activity.RESULT_OK) {
                    val section = result.s?.getSerializableExtra("section") as MainSection?
                    val webTabState = result.s?.getSerializableExtra("webTabState") as WebTabState?
                    when {
                        section != null -> fragment.getBrowseViewModel().showTab(section, webTabState)
                        webTabState != null -> TabManager.closeTab(webTabState)
                    }
                }
            }
            6 -> {
                val activity = target as PlayerActivity
                val result = o as androidx.activity.result.a_2
                // The whole block is skipped when the "playerErrorResult" extra is absent. Any
                // value other than TryAgain and NextChannel closes the player.
                if (result.r == Activity.RESULT_OK) result.s?.getSerializableExtra("playerErrorResult")?.run {
                    when (this as PlayerErrorResult) {
                        PlayerErrorResult.TryAgain -> activity.startPlayback()
                        PlayerErrorResult.NextChannel -> {
                            // indexOf gives -1 when the current channel is not in the list, so the
                            // position becomes 0 and the first channel is chosen.
                            val position = activity.channels
                                .indexOf(activity.channel) + 1
                            // Wraps around. With 5 channels and the current one at index 4, the
                            // position is 5, getOrNull returns null, and the first channel is
                            // used. An empty list yields null.
                            val nextChannel = activity.channels
                                .getOrNull(position)
                                ?: activity.channels.firstOrNull()
                            // Falls through to the message when there is no channel or its row can't take focus
                            nextChannel?.run {
                                activity.channel = this
                                activity.startPlayback()
                                // Converts 40 density-independent pixels to pixels. For example,
                                // at density 2.0 this scrolls by 80.
                                activity.binding.recyclerView.scrollBy(0, (40 * activity.resources.displayMetrics.density).roundToInt())
                                activity.binding.recyclerView.G(activity.channels.indexOf(this))?.a?.requestFocus()
                            } ?: BitmapUtils.showMessage(activity, activity.getString(R.string.unable_to_play_next_channel))
                        }
                        else -> activity.finish()
                    }
                }
            }
            7 -> {
                val fragment = target as NewsFragment
                val result = o as androidx.activity.result.a_2
                if (result.r == Activity.RESULT_OK) {
                    val section = result.s?.getSerializableExtra("section") as MainSection?
                    val webTabState = result.s?.getSerializableExtra("webTabState") as WebTabState?
                    when {
                        section != null -> fragment.getSharedViewModel().showTab(section, webTabState)
                        webTabState != null -> TabManager.closeTab(webTabState)
                    }
                }
            }
            // A missing "period" extra does nothing. Otherwise the update coroutine runs on the
            // view model, and the success handler receives the chosen period.
            9 -> {
                val fragment = target as ConfidentialityFragment
                val result = o as androidx.activity.result.a_2
                if (result.r == Activity.RESULT_OK) {
                    val period = result.s?.getSerializableExtra("period") as Period?
                    period?.run {
                        val localViewModel = fragment.getViewModel()
                        localViewModel.launchTask(
                            UpdateKeepHistoryPeriodCoroutine(localViewModel, null),
                            onSuccess = KeepHistoryPeriodUpdater(localViewModel, this)
                        )
                    }
                }
            }
            10 -> {
                val fragment = target as ProfileGeneralFragment
                val result = o as androidx.activity.result.a_2
                if (result.r == Activity.RESULT_OK) {
                    val account = result.s?.getSerializableExtra("googleAccount") as AuthSession?
                    account?.let {
                        fragment.getProfileViewModel().run {
                            // Builds a fresh session from the returned account's id, email and
                            // country, with isLoggedIn forced to true whatever the incoming value
                            // was.
                            val accountDto = AuthSession(id = account.id, email = account.email, isLoggedIn = true, country = account.country)
                            // The new session is stored on the AuthAdapter singleton before it is
                            // handed to the view model's themeLiveData.
                            AuthAdapter.getInstance().account = accountDto
                            themeLiveData.k(accountDto)
                            val obj = hashMapOf(
                                "id" to account.id,
                                "email" to account.email,
                                "country" to account.country
                            )
                            // Adds a document with id, email and country to the "user_emails"
                            // collection. Both listeners are empty, so success or failure changes
                            // nothing here.
                            Firebase.firestore.collection("user_emails")
                                .add(obj)
                                .addOnSuccessListener({})
                                .addOnFailureListener({})
                        }
                    }
                }
            }
            11 -> {
                val fragment = target as LoginActivity
                val result = o as androidx.activity.result.a_2
                if (result.r == Activity.RESULT_OK) try {
                    // getResult rethrows a failed sign-in as ApiException, which the catch below
                    // logs and reports to the user.
                    val account = t_2.T(result.s)
                        .getResult(ApiException::class.java)
                    val viewModel = fragment.viewModel.value
                    // requireNotNull throws IllegalArgumentException when the id or email is null,
                    // and that exception is not an ApiException, so the catch below does not
                    // handle it.
                    val guestUser = AuthSession(
                        id = requireNotNull(account.s),
                        email = requireNotNull(account.u),
                        isLoggedIn = true,
                        country = ""
                    )
                    // The login coroutine runs, and the same session object goes to both the
                    // success handler and the failure handler.
                    viewModel.launchTask(
                        LoginCoroutine(viewModel, null),
                        onSuccess = LoginSuccessHandler(viewModel, guestUser),
                        onFailure = LoginFailureHandler(viewModel, guestUser)
                    )
                } catch (e: ApiException) {
                    Timber.e(e, "Could not login user")
                    BitmapUtils.showMessage(fragment, fragment.getString(R.string.google_login_error))
                }
            }
            12 -> {
                val fragment = target as HistoryFragment
                val result = o as androidx.activity.result.a_2
                // Nothing happens for any other result code.
                if (result.r == Activity.RESULT_OK) fragment.profileViewModel.value.finishEvent.k(Unit)
            }
            14 -> {
                val fragment = target as RecentFragment
                val result = o as androidx.activity.result.a_2
                if (result.r == Activity.RESULT_OK) {
                    val section = result.s?.getSerializableExtra("section") as MainSection?
                    val webTabState = result.s?.getSerializableExtra("webTabState") as WebTabState?
                    when {
                        section != null -> fragment.sharedViewModel.value.showTab(section, webTabState)
                        webTabState != null -> TabManager.closeTab(webTabState)
                    }
                }
            }
            15 -> {
                val activity = target as RewardActivity
                // Unlike the other kinds, this ignores o and its result code, so every callback
                // refreshes the reward view model.
                activity.viewModel.value.refresh()
            }
            16 -> {
                val activity = target as SearchActivity
                val result = o as androidx.activity.result.a_2
                if (result.r == Activity.RESULT_OK) {
                    val section = result.s?.getSerializableExtra("section") as MainSection?
                    val webTabState = result.s?.getSerializableExtra("webTabState") as WebTabState?
                    when {
                        section != null -> {
                            // Instead of opening the section itself, the search screen returns the
                            // section and tab to its own caller as an OK result and then closes.
                            // The tab extra is read again from the incoming result rather than
                            // taken from the local variable.
                            activity.setResult(Activity.RESULT_OK, Intent().apply {
                                putExtra("section", section)
                                putExtra("webTabState", result.s?.getSerializableExtra("webTabState"))
                            })
                            activity.finish()
                        }
                        webTabState != null -> TabManager.closeTab(webTabState)
                    }
                }
            }
            17 -> {
                val fragment = target as IncognitoTabsFragment
                val result = o as androidx.activity.result.a_2
                if (result.r == Activity.RESULT_OK) {
                    val section = result.s?.getSerializableExtra("section") as MainSection?
                    val webTabState = result.s?.getSerializableExtra("webTabState") as WebTabState?
                    when {
                        section != null -> fragment.tabsViewModel.showTab(section, webTabState)
                        webTabState != null -> TabManager.closeTab(webTabState)
                    }
                }
            }
            else -> {
                // Differs from the shared pattern in one way. When no section is returned, the
                // adapter check below runs even if no tab was closed, including when both extras
                // are null.
                val fragment = target as OpenTabsFragment
                val result = o as androidx.activity.result.a_2
                if (result.r == Activity.RESULT_OK) {
                    val section = result.s?.getSerializableExtra("section") as MainSection?
                    val webTabState = result.s?.getSerializableExtra("webTabState") as WebTabState?
                    if (section != null) {
                        fragment.tabsViewModel.showTab(section, webTabState)
                    } else {
                        if (webTabState != null) TabManager.closeTab(webTabState)
                        // Only when the adapter still holds tabs
                        val adapterTabs = fragment.adapter
                        if (adapterTabs != null && !adapterTabs.d_3.f.isNullOrEmpty()) fragment.searchComponent.tabsList.A0()
                    }
                }
            }
        }
    }

    /**
     * Kind 4 invokes the target as a no-argument function without inspecting the task, so it runs
     * whether the task succeeded or failed.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            4 -> {
                val allow = target as Function0<*>
                allow()
            }
            else -> {
                val viewModel = target as ProfileViewModel
                // Any other kind signs out: it clears the AuthAdapter account and then marks the
                // current session as logged out.
                AuthAdapter.getInstance().account = null
                val accountLiveData = viewModel.themeLiveData
                val current = accountLiveData.d()
                // The current session is copied with isLoggedIn set to false, keeping its id,
                // email and country. When there is no current value, null is passed on.
                accountLiveData.k(current?.copy(isLoggedIn = false))
            }
        }
    }

    /**
     * Ignores both view and kind, always treating target as an InfoDataActivity. The tapped link
     * is passed under "url" to the single web view screen.
     */
    override fun onLinkClick(view: View, link: String) {
        val activity = target as InfoDataActivity
        activity.startActivity(Intent(activity, SingleWewViewActivity::class.java).apply {
            putExtra("url", link)
        })
    }

    /**
     * Kind 0 hands the target transaction and the finished task to Transaction.b. Any other kind
     * ignores i and returns the target task's result, which throws if that task has not completed
     * or has failed.
     */
    @Throws(FirebaseFirestoreException::class)
    override fun then(i: Task<Any?>): Any? = when (kind) {
        0 -> Transaction.b(target as Transaction, i)
        else -> (target as Task<*>).result
    }

    /**
     * Ignores o and wraps the target FetchResponse in an already-completed task. The unchecked
     * cast widens Task<FetchResponse> to the Task<Any?> this interface requires.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(o: Any?): Task<Any?> =
        Tasks.forResult(target as ConfigFetchHandler.FetchResponse) as Task<Any?>
}
