package app.browse.tabs;

import android.view.View;
import android.widget.TextView;

import com.tv.browser.open.common.model.WebTabState;

/**
 * Stand-in (src/pending, see README): the build uses it only while app/browse/tabs/WebTabAdapter.java,
 * the browser's tab strip, is not in the build. It holds only the members that the shared dialog
 * click listener (bookmarkdialog.ClickListener, whose third kind is a tab of the strip) names, so
 * that the bookmark dialog compiles; nothing creates it.
 */
public final class WebTabAdapter {
    public OnTabClickListener listener;

    public interface OnTabClickListener {
        void onTabClick(WebTabState webTabState);
    }

    public static final class WebTabViewHolder {
        public TabBinding binding;
    }

    public static final class TabBinding {
        public View itemLayout;
        public TextView tabTitle;

        public View getRoot() {
            return itemLayout;
        }
    }
}
