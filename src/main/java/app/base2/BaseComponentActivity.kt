package app.base2

/**
 * Base of the activities built on BindingComponentActivity (the browser); injected like any
 * BaseActivity.
 */
abstract class BaseComponentActivity : BaseActivity()
