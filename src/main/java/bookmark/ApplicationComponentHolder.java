/*
 * Maps the three generic inject methods of ComponentOwner onto separately named inject methods,
 * and keeps one static slot for a component.
 */
package bookmark;

import di.ComponentOwner;

import app.base2.BaseActivity;
import app.base2.BaseDialogFragment;
import app.base2.BaseFragment;

public interface ApplicationComponentHolder extends ComponentOwner {
    void injectFragment(BaseFragment baseFragment);

    void injectActivity(BaseActivity baseActivity);

    void injectDialog(BaseDialogFragment baseDialog);

    /** The base classes' inject calls, under the names that the Bookmarks component implements. */
    @Override
    default void inject(BaseFragment fragment) {
        injectFragment(fragment);
    }

    @Override
    default void inject(BaseActivity activity) {
        injectActivity(activity);
    }

    @Override
    default void inject(BaseDialogFragment dialog) {
        injectDialog(dialog);
    }

    /**
     * A holder with a static field and a singleton instance; the instance itself holds no state.
     */
    public static final class Instance {
        /**
         * Null until assigned; this class neither sets it nor synchronizes access to it.
         */
        public static AppComponent component;
        public static final Instance INSTANCE = new Instance();
    }
}
