package data

import app.model.Category
import app.model.HeaderIconItem

/**
 * The main screen's category rail, in the order of its pager's pages: Search, Home, Popular, News,
 * Movies & TV, Anime, Bookmarks, Recent. Games has no page, so it has no row.
 */
object CategoryItems {
    @JvmField
    val items: List<HeaderIconItem> = listOf(
        Category.Search, Category.Home, Category.Popular, Category.News,
        Category.MoviesTv, Category.Anime, Category.Bookmark, Category.Recent
    ).map { it.toHeaderIconItem() }
}

/** The profile screen's category rail, in the order of its pages. */
object ProfileCategoryItems {
    @JvmField
    val items: List<HeaderIconItem> = listOf(
        Category.General, Category.Security, Category.Confidentiality,
        Category.History, Category.Downloads, Category.Info
    ).map { it.toHeaderIconItem() }
}

private fun Category.toHeaderIconItem() = HeaderIconItem(titleRes, defaultIconRes, selectedIconRes, type)
