package callback;

import app.callback.NewTabCallback;

/** NewTabCallback under the name and method that MoviesFragment's callback implements. */
public interface ActionCallback extends NewTabCallback {
    void onAction();

    @Override
    default void onNewTab() {
        onAction();
    }
}
