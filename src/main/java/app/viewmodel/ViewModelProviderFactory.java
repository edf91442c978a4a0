package app.viewmodel;

import androidx.lifecycle.ViewModelProvider;

/** The view-model factory of a screen component, as the Recent component names it; viewmodel.ViewModelMap is it. */
public interface ViewModelProviderFactory extends ViewModelProvider.Factory {
}
