package callback;

import app.callback.NewTabCallback;

/** NewTabCallback under the name and method that PopularFragment's callback implements. */
public interface BackPressedCallback extends NewTabCallback {
    void onBackPressed();

    @Override
    default void onNewTab() {
        onBackPressed();
    }
}
