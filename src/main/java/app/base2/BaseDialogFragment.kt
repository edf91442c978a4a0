package app.base2

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import di.ComponentOwner

/**
 * Base of the app's dialogs: the screen component injects the view-model factory before the
 * dialog is created.
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract val component: ComponentOwner

    lateinit var viewModelFactory: ViewModelProvider.Factory

    fun viewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        component.inject(this)
        super.onCreate(savedInstanceState)
    }
}
