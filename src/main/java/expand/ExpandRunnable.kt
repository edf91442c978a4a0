package expand

import com.skydoves.expandablelayout.ExpandableLayout

/** Posted by the "connection not secure" screen to fold its read-more part. */
class ExpandRunnable(private val layout: ExpandableLayout) : Runnable {
    override fun run() {
        layout.collapse()
    }
}
