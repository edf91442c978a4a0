package extensions

import android.view.View
import app.coroutine.setOnClickListenerSafe as onClickSafe

/** setOnClickListenerSafe with the view as its first argument, the form the delete-downloads screen calls. */
fun setOnClickListenerSafe(view: View, block: (View) -> Unit) = view.onClickSafe(block)
