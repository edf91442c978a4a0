/*
 * A compound view that inflates its layout into itself and switches between a generic account
 * button and a badge showing the account's initial.
 */
package com.tv.browser.open.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import auth.AuthSession
import com.tv.browser.open.R
import app.binding.LayoutProfileButtonBinding as RowBinding

class ProfileButton(
	context: Context,
	attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

	private var binding: RowBinding

	init {
		// Inflating with this as root attaches the layout here, so bind can then find the child
		// views on this view.
		LayoutInflater.from(context).inflate(R.layout.layout_profile_button, this)
		binding = RowBinding.bind(this)
	}

	fun bindAccount(account: AuthSession) {
		binding.btnAccount.isVisible = false
		binding.containerName.isVisible = true
		// Shows the first character of the email uppercased, so an email starting with m shows M;
		// an empty email throws on index 0.
		binding.accountName.text = account.email[0].toString().uppercase()
	}

	fun showAvatar() {
		// Reverses bindAccount, hiding the initial badge.
		binding.btnAccount.isVisible = true
		binding.containerName.isVisible = false
	}
}
