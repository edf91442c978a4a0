package app.profile.general;

import app.model.SearchEngine;

/**
 * Stand-in (src/pending, see README): the build uses it only while no source of app.profile.general.SectionHolder is in the
 * build, so that the shared click listener app.anime2.ClickHandler, which the search lists hand their
 * rows' clicks to, compiles. It holds only the names ClickHandler reads; its own list is not in the
 * build yet.
 */
public final class SectionHolder {
    public interface SectionClickListener {
        void onSearchEngineClick(SearchEngine searchEngine);
    }

    public static final class SectionViewHolder {
        public static final int viewType = 0;
    }
}
