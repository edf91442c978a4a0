package factory;

import androidx.lifecycle.ViewModelProvider;

/** The view-model factory of a screen component, as the Bookmarks component names it; viewmodel.ViewModelMap is it. */
public interface ViewModelFactoryMap extends ViewModelProvider.Factory {
}
