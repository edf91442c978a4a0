package app.base2

import analytics.ProfileSection
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.component.ComponentProvider
import di2.AppComponent
import app.di2.ComponentRegistry
import di.ComponentOwner

/**
 * Base of the app's fragments: the screen component injects the view-model factory before the
 * fragment is created, and a fragment that names its section reports it on each resume.
 */
abstract class BaseFragment : Fragment() {

    abstract val component: ComponentOwner

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The section a content page reports (Home, News, ...), when it names one. */
    open val section: ProfileSection?
        get() = null

    open val screenComponent: ProfileSection?
        get() = section

    fun viewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    /** The app component, which the screen components are built from. */
    val appProvider: AppComponent
        get() = (requireActivity().application as ComponentProvider).component

    fun appProvider(): AppComponent = appProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        screenComponent?.let { ComponentRegistry.Holder.instance.tracker().register(it) }
    }

    /** Observes with the view's lifecycle; null values are dropped. */
    fun <T> LiveData<T>.observeValue(block: (T) -> Unit) {
        observe(viewLifecycleOwner) { value -> if (value != null) block(value) }
    }
}
