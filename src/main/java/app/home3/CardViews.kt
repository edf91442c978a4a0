package app.home3

import android.view.View
import android.widget.TextView

/**
 * The text of a card's title: CardItemBinding types title as View (one of its layouts has an
 * image there), and the cards of this adapter hold a TextView under it.
 */
internal var View.text: CharSequence
    get() = (this as TextView).text
    set(value) {
        (this as TextView).text = value
    }
