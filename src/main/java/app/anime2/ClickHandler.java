/*
 * Routes a click on a list row to the matching callback, so one listener class serves nine row
 * types and no row needs its own listener class. The creator stores two objects, a position and a
 * kind code, and onClick casts the two objects according to kind before forwarding the item to a
 * listener. The roles of target and payload are not fixed: in some kinds target is the adapter or
 * the item, in others it is the listener. A creator must therefore pass the objects in the order
 * its case expects.
 */
package app.anime2;

import android.view.View;

import app.profile.general.RowHolder;
import app.profile.general.SectionHolder;

import com.tv.browser.open.common.model.AnimeItem;
import com.tv.browser.open.common.model.Bookmark;
import com.tv.browser.open.common.model.ControlledSite;
import com.tv.browser.open.common.model.History;
import com.tv.browser.open.common.model.Suggestion;
import com.tv.browser.open.common.model.WebTabState;

import parentcontrol.ControlledSiteAdapter;

import app.model.SearchEngine;
import app.model.UserAgent;

import app.bookmarks.ui.BookmarkAdapter;
import app.dailybonus.DailyBonusAdapter;
import app.ui.list.HistoryAdapter;
import app.ui.list.SuggestionAdapter;
import app.ui.list.WebTabAdapter;

import bonus.DailyBonusItem;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    public final Object payload;
    public final Object target;
    /**
     * Chooses the case in onClick: 0 to 7 each name one pairing, and any other value falls to the
     * web tab case.
     */
    public final int kind;
    /**
     * Read only by kind 0, which passes it on together with the anime item; every other kind
     * ignores it.
     */
    public final int position;

    /**
     * The argument order (target, payload, position, kind) differs from the field order; a
     * mismatch between kind and objects only surfaces as a ClassCastException when the row is
     * clicked.
     */
    public ClickHandler(Object target, Object payload, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 has the owning adapter in target and the item in payload, so the
                // adapter's listener field is read at click time rather than when the handler is
                // created.
                AnimeAdapter adapter = (AnimeAdapter) this.target;
                AnimeItem animeItem = (AnimeItem) this.payload;
                int itemPosition = this.position;
                // These Kotlin runtime checks throw if either object is null, so a null passed to
                // the constructor fails on click rather than at construction.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(animeItem, "$animeItem");
                adapter.listener.onAnimeItemClick(animeItem, itemPosition);
                return;
            case 1:
                BookmarkAdapter bookmarkAdapter = (BookmarkAdapter) this.target;
                Bookmark bookmark = (Bookmark) this.payload;
                Intrinsics.checkNotNullParameter(bookmarkAdapter, "this$0");
                BookmarkAdapter.OnBookmarkClickListener onBookmarkClickListener = bookmarkAdapter.listener;
                // The bookmark is checked only after the listener is read, but still before the
                // callback runs, so a null bookmark never reaches onBookmarkClick.
                Intrinsics.checkNotNullExpressionValue(bookmark, "bookmark");
                onBookmarkClickListener.onBookmarkClick(bookmark);
                return;
            case 2:
                // Kind 2 reverses the roles: target is the search engine and payload is the
                // section listener.
                SearchEngine item = (SearchEngine) this.target;
                SectionHolder.SectionClickListener listener = (SectionHolder.SectionClickListener) this.payload;
                int sectionViewType = SectionHolder.SectionViewHolder.viewType;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(listener, "$listener");
                // Clicking the engine that is already selected does nothing, so the listener only
                // hears about a change of choice.
                if (!item.selected) {
                    listener.onSearchEngineClick(item);
                    return;
                }
                return;
            case 3:
                UserAgent userAgent = (UserAgent) this.target;
                RowHolder.RowClickListener rowListener = (RowHolder.RowClickListener) this.payload;
                int rowViewType = RowHolder.RowViewHolder.viewType;
                Intrinsics.checkNotNullParameter(userAgent, "$item");
                Intrinsics.checkNotNullParameter(rowListener, "$listener");
                // Same rule as kind 2: only a user agent that is not yet selected is reported.
                if (!userAgent.selected) {
                    rowListener.onUserAgentClick(userAgent);
                    return;
                }
                return;
            case 4:
                // Kinds 4, 6 and 7 and the default case all put the listener in target and the
                // item in payload.
                ControlledSiteAdapter.OnSiteClickListener siteListener = (ControlledSiteAdapter.OnSiteClickListener) this.target;
                ControlledSite site = (ControlledSite) this.payload;
                int siteVersion = ControlledSiteAdapter.SiteViewHolder.version;
                Intrinsics.checkNotNullParameter(siteListener, "$listener");
                Intrinsics.checkNotNullParameter(site, "$item");
                siteListener.onSiteClick(site);
                return;
            case 5:
                DailyBonusItem rewardItem = (DailyBonusItem) this.target;
                DailyBonusAdapter.OnRewardClickListener rewardListener = (DailyBonusAdapter.OnRewardClickListener) this.payload;
                int viewType = DailyBonusAdapter.DailyBonusViewHolder.viewType;
                Intrinsics.checkNotNullParameter(rewardItem, "$item");
                Intrinsics.checkNotNullParameter(rewardListener, "$listener");
                // A reward already marked as received is ignored, so onRewardClick fires only for
                // rewards not yet received.
                if (!rewardItem.isReceived) {
                    rewardListener.onRewardClick(rewardItem);
                    return;
                }
                return;
            case 6:
                HistoryAdapter.HistoryClickListener historyListener = (HistoryAdapter.HistoryClickListener) this.target;
                History history = (History) this.payload;
                int historyViewType = HistoryAdapter.HistoryViewHolder.viewType;
                Intrinsics.checkNotNullParameter(historyListener, "$listener");
                Intrinsics.checkNotNullParameter(history, "$item");
                historyListener.onItemClick(history);
                return;
            case 7:
                SuggestionAdapter.SuggestionClickListener suggestionListener = (SuggestionAdapter.SuggestionClickListener) this.target;
                Suggestion suggestion = (Suggestion) this.payload;
                int suggestionViewType = SuggestionAdapter.SuggestionViewHolder.viewType;
                Intrinsics.checkNotNullParameter(suggestionListener, "$listener");
                Intrinsics.checkNotNullParameter(suggestion, "$item");
                suggestionListener.onItemClick(suggestion);
                return;
            default:
                // Reached for kind 8 and for any other code outside 0 to 7.
                WebTabAdapter.WebTabClickListener webTabListener = (WebTabAdapter.WebTabClickListener) this.target;
                WebTabState webTabState = (WebTabState) this.payload;
                int webTabViewType = WebTabAdapter.WebTabViewHolder.viewType;
                Intrinsics.checkNotNullParameter(webTabListener, "$listener");
                Intrinsics.checkNotNullParameter(webTabState, "$item");
                webTabListener.onWebTabClick(webTabState);
                return;
        }
    }
}
