package androidx.activity.result

/**
 * The activity-result callback under its shrunk name: the result is handed to [a]. A class that
 * implements it is the ActivityResultCallback that registerForActivityResult takes.
 */
interface b_2<O> : ActivityResultCallback<ActivityResult> {
    fun a(o: O)

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: ActivityResult) = a(result as O)
}
