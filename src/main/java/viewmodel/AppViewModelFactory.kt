package viewmodel

import androidx.lifecycle.ViewModelProvider

/** The view-model factory of a screen component, as the main screen's component hands it out (ViewModelMap). */
interface AppViewModelFactory : ViewModelProvider.Factory
