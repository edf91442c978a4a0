package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * The view-model factory of a screen component: each view model comes from the provider that the
 * component put under its class (or under a class it extends).
 */
class ViewModelMap(private val providers: Map<Class<*>, Provider<*>>) : AppViewModelFactory, factory.ViewModelFactoryMap,
    app.viewmodel.ViewModelProviderFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = providers[modelClass]
            ?: providers.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown view model class $modelClass")
        return provider.get() as T
    }
}
