package recent

/** The Recent page's component, under the names that the page uses; its one instance is kept in AppComponent.ComponentHolder. */
interface RecentComponent : AppComponent {
    companion object {
        var instance: AppComponentImpl?
            get() = AppComponent.ComponentHolder.component
            set(value) {
                AppComponent.ComponentHolder.component = value
            }
    }
}

typealias RecentComponentImpl = AppComponentImpl
