package app.profile.general;

import app.model.UserAgent;

/**
 * Stand-in (src/pending, see README): the build uses it only while no source of app.profile.general.RowHolder is in the
 * build, so that the shared click listener app.anime2.ClickHandler, which the search lists hand their
 * rows' clicks to, compiles. It holds only the names ClickHandler reads; its own list is not in the
 * build yet.
 */
public final class RowHolder {
    public interface RowClickListener {
        void onUserAgentClick(UserAgent userAgent);
    }

    public static final class RowViewHolder {
        public static final int viewType = 0;
    }
}
