package app.base2

import analytics.ProfileSection
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.component.ComponentProvider
import di2.AppComponent
import di.ComponentOwner

/**
 * Base of the app's activities: the screen component injects the view-model factory before the
 * activity is created.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The screen component that serves this activity. */
    abstract val component: ComponentOwner

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The screen reported to analytics on each resume, or null for none. */
    open val screenComponent: ProfileSection?
        get() = null

    fun viewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    /** The screen component, under the name that the search screen overrides. */
    open fun getComponentOwner(): ComponentOwner = component

    /** The app component, which the screen components are built from. */
    val appProvider: AppComponent
        get() = (application as ComponentProvider).component

    fun appProvider(): AppComponent = appProvider

    /** The app component, under the name that some screens read it by. */
    val appComponent: AppComponent
        get() = appProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    /** Observes with this activity as the lifecycle owner; null values are dropped. */
    fun <T> LiveData<T>.observeValue(block: (T) -> Unit) {
        observe(this@BaseActivity) { value -> if (value != null) block(value) }
    }
}
