package di

import app.base2.BaseActivity
import app.base2.BaseDialogFragment
import app.base2.BaseFragment

/**
 * A screen component: it hands its view-model factory to the activities, fragments and dialogs
 * that it serves. The base classes call inject(this) when they are created.
 */
interface ComponentOwner {

    fun inject(activity: BaseActivity)

    fun inject(fragment: BaseFragment)

    fun inject(dialog: BaseDialogFragment)
}
