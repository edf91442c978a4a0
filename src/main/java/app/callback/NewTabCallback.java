package app.callback;

/**
 * What a TvRecyclerView tells its page when D-pad focus leaves the grid upwards: the page asks
 * the main screen to move focus to the toolbar.
 */
public interface NewTabCallback {
    void onNewTab();
}
