package bookmark

/**
 * The Bookmarks component, under the names that the Bookmarks page uses; its one instance is kept
 * in ApplicationComponentHolder.Instance, where the add screen finds it too.
 */
interface BookmarkComponent : ApplicationComponentHolder {
    companion object {
        var instance: AppComponent?
            get() = ApplicationComponentHolder.Instance.component
            set(value) {
                ApplicationComponentHolder.Instance.component = value
            }
    }
}

typealias BookmarkComponentImpl = AppComponent
