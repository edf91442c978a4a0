package com.tv.browser.open.profile.info

import io.noties.markwon.AbstractMarkwonPlugin

/**
 * Markwon plugin of a legal page, for its links. (They open in the app's single web view screen
 * once CallbackDispatcher, which holds that link callback, is in the build.)
 */
class TextDelegate(private val activity: InfoDataActivity) : AbstractMarkwonPlugin()
