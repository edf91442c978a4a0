package app.home3

/** The Home page's component under the name the page uses: one AppComponent, kept in ServiceLocator's holder. */
object HomeComponent {
    fun create(appComponent: di2.AppComponent): AppComponent =
        ServiceLocator.ServiceLocatorHolder.implementation
            ?: AppComponent(appComponent).also { ServiceLocator.ServiceLocatorHolder.implementation = it }
}
