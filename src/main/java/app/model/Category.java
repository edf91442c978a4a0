/*
 * Enumerates the browser's categories, each pairing a title string resource, an unselected and a
 * selected icon drawable, and the CategoryType constant of the same name. Values are fixed at
 * construction and read back through final getters. A screen can therefore pick the icon by
 * selection state and dispatch on the type without a separate lookup table.
 */
package app.model;

import com.tv.browser.open.R;

/**
 * values() and ordinal() follow this declaration order, so inserting or reordering constants
 * changes both.
 */
public enum Category {
    Search(R.string.category_search, R.drawable.ic_category_search, R.drawable.ic_category_search_selected, CategoryType.Search),
    Home(R.string.category_home, R.drawable.ic_category_home, R.drawable.ic_category_home_selected, CategoryType.Home),
    Popular(R.string.category_popular, R.drawable.ic_category_popular, R.drawable.ic_category_popular_selected, CategoryType.Popular),
    News(R.string.category_news, R.drawable.ic_category_news, R.drawable.ic_category_news_selected, CategoryType.News),
    Games(R.string.category_games, R.drawable.ic_category_game, R.drawable.ic_category_game_selected, CategoryType.Games),
    MoviesTv(R.string.category_movies_tv, R.drawable.ic_category_movie, R.drawable.ic_category_movie_selected, CategoryType.MoviesTv),
    Anime(R.string.category_anime, R.drawable.ic_category_anime, R.drawable.ic_category_anime_selected, CategoryType.Anime),
    Bookmark(R.string.category_bookmark, R.drawable.ic_category_bookmark, R.drawable.ic_category_bookmark_selected, CategoryType.Bookmark),
    Recent(R.string.category_recent, R.drawable.ic_category_recent, R.drawable.ic_category_recent_selected, CategoryType.Recent),
    General(R.string.category_general, R.drawable.ic_category_general, R.drawable.ic_category_general_selected, CategoryType.General),
    Security(R.string.category_security, R.drawable.ic_category_security, R.drawable.ic_category_security_selected, CategoryType.Security),
    Confidentiality(R.string.category_confidentiality, R.drawable.ic_category_confidentiality, R.drawable.ic_category_confidentiality_selected, CategoryType.Confidentiality),
    History(R.string.category_history, R.drawable.ic_category_history, R.drawable.ic_category_history_selected, CategoryType.History),
    Downloads(R.string.category_downloads, R.drawable.ic_category_downloads, R.drawable.ic_category_downloads_selected, CategoryType.Downloads),
    Info(R.string.category_info, R.drawable.ic_category_info, R.drawable.ic_category_info_selected, CategoryType.Info)
    ;

    private final int titleRes;
    private final int defaultIconRes;
    private final int selectedIconRes;
    /**
     * Each constant here passes the CategoryType of the same name, so adding a category also needs
     * a matching CategoryType value.
     */
    private final CategoryType type;

    Category(int titleRes, int defaultIconRes, int selectedIconRes, CategoryType type) {
        this.titleRes = titleRes;
        this.defaultIconRes = defaultIconRes;
        this.selectedIconRes = selectedIconRes;
        this.type = type;
    }

    /**
     * Drawable for the unselected state; getSelectedIconRes returns the drawable for the selected
     * state.
     */
    public final int getDefaultIconRes() {
        return defaultIconRes;
    }

    public final int getSelectedIconRes() {
        return selectedIconRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final CategoryType getType() {
        return type;
    }
}
