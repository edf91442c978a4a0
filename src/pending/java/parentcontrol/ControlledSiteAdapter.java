package parentcontrol;

import com.tv.browser.open.common.model.ControlledSite;

/**
 * Stand-in (src/pending, see README): the build uses it only while no source of parentcontrol.ControlledSiteAdapter is in the
 * build, so that the shared click listener app.anime2.ClickHandler, which the search lists hand their
 * rows' clicks to, compiles. It holds only the names ClickHandler reads; its own list is not in the
 * build yet.
 */
public final class ControlledSiteAdapter {
    public interface OnSiteClickListener {
        void onSiteClick(ControlledSite site);
    }

    public static final class SiteViewHolder {
        public static final int version = 0;
    }
}
