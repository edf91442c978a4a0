/*
 * Sets the injection contract for the three base screen types, and keeps a static slot for one
 * AppInjector.
 */
package app.home;

import di.ComponentOwner;

import app.base2.BaseActivity;
import app.base2.BaseDialogFragment;
import app.base2.BaseFragment;

public interface Injector extends ComponentOwner {

    void injectSectionOne(BaseDialogFragment fragment);

    void injectSectionTwo(BaseFragment fragment);

    void injectSectionThree(BaseActivity fragment);

    // The screen component's inject calls, each onto the section method that serves it.

    @Override
    default void inject(BaseDialogFragment dialog) {
        injectSectionOne(dialog);
    }

    @Override
    default void inject(BaseFragment fragment) {
        injectSectionTwo(fragment);
    }

    @Override
    default void inject(BaseActivity activity) {
        injectSectionThree(activity);
    }

    final class InstanceHolder {
        /**
         * Process-wide slot that stays null until some caller assigns it.
         */
        public static AppInjector component;
        public static final InstanceHolder INSTANCE = new InstanceHolder();
    }
}
