package com.google.firebase.firestore.core

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.tabs.ui.OpenTabsFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.tv.browser.open.databinding.FragmentOpenTabsBinding
import com.tv.browser.open.recyclerview.TvRecyclerView
import injection.BrowserDataHolder
import session.AuthSession

// The shrunk names that CallbackDispatcher reads, over the members they stand for.

/** An activity result's code. */
val ActivityResult.r: Int get() = resultCode

/** An activity result's data. */
val ActivityResult.s: Intent? get() = data

/** The holder of the list's item at an adapter position, if it is laid out. */
fun RecyclerView.G(position: Int): RecyclerView.ViewHolder? = findViewHolderForAdapterPosition(position)

/** A holder's item view. */
val RecyclerView.ViewHolder.a: View get() = itemView

/** A Google account's id. */
val GoogleSignInAccount.s: String? get() = id

/** A Google account's email. */
val GoogleSignInAccount.u: String? get() = email

/** The signed-in account that the app keeps. */
var BrowserDataHolder.account: AuthSession?
    get() = authSession
    set(value) {
        authSession = value
    }

/** What the result handling reads of a list adapter's differ: the list that the adapter shows. */
class ListDiffer(val f: List<*>)

/** A list adapter's differ. */
val ListAdapter<*, *>.d_3: ListDiffer get() = ListDiffer(currentList)

/** The open-tabs page's views (its binding), as the result handling reads them. */
val OpenTabsFragment.searchComponent: FragmentOpenTabsBinding get() = binding

/** The open-tabs page's grid of tabs. */
val FragmentOpenTabsBinding.tabsList: TvRecyclerView get() = recyclerView
