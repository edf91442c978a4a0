package coroutine

import android.view.View
import app.coroutine.setOnClickListenerSafe as onClickSafe

// The app.coroutine click helper under the package that some screens import it from.

fun View.setOnClickListenerSafe(block: (View) -> Unit) = onClickSafe(block)
