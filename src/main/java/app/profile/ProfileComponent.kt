package app.profile

import di.ComponentOwner
import di2.AppComponent

/**
 * The screen component of the profile screens: one instance, built from the app component on
 * first use and shared by the settings activity, its pages and its dialogs.
 */
interface ProfileComponent : ComponentOwner {

  object ComponentHolder {
    /**
     * Process-wide slot for the component. It is null until assigned, and no locking is shown
     * around it.
     */
    @JvmField
    var instance: ProfileComponentImpl? = null

    @JvmStatic
    fun getInstance(appComponent: AppComponent): ProfileComponent =
      instance ?: ProfileComponentImpl(appComponent).also { instance = it }

    @JvmStatic
    fun build(appComponent: AppComponent): ProfileComponent = getInstance(appComponent)
  }

  companion object {
    /** The slot of ComponentHolder, under the name the screens use. */
    var instance: ProfileComponentImpl?
      get() = ComponentHolder.instance
      set(value) {
        ComponentHolder.instance = value
      }

    fun getInstance(appComponent: AppComponent): ProfileComponent = ComponentHolder.getInstance(appComponent)
  }
}
