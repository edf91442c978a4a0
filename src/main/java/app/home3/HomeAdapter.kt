/*
 * Feeds the home screen's RecyclerView from one mixed list of news, game, movie/TV, anime,
 * bookmark and recent entries. getItemViewType turns each entry's runtime class into a number from
 * 0 to 5. onCreateViewHolder turns that number into a holder over the matching layout binding.
 * onBindViewHolder casts the holder and the entry back by the same number to fill in text, images,
 * focus listeners and click listeners. Each card's click action gets the adapter, the entry and
 * its position, and the shared focusedIndex decides which card takes focus when it is bound.
 */
package app.home3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.CardItemBinding
import app.binding.GameItemBinding
import app.binding.WebPageItemFixedWidthBinding
import app.coroutine.setOnClickListenerSafe
import com.bumptech.glide.Glide
import com.tv.browser.open.R
import com.tv.browser.open.common.model.AnimeItem
import com.tv.browser.open.common.model.Bookmark
import com.tv.browser.open.common.model.GameItem
import com.tv.browser.open.common.model.MoviesTvItem
import com.tv.browser.open.common.model.NewsItem
import com.tv.browser.open.common.model.RecentItem
import common.util.toBitmap
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

class HomeAdapter(val context: Context, @JvmField val clickListener: ClickListener) :
    Adapter<ViewHolder>() {

    /**
     * Only the five matched model types plus RecentItem belong here, because any other class is
     * given type 5 and then fails the RecentItem cast in onBindViewHolder.
     */
    var items: MutableList<Any> = mutableListOf()
    /**
     * Parses a day name, day, month name, year, time and zone using English names, so parsing does
     * not depend on the device locale; only anime dates use it.
     */
    val rfcDateParser = SimpleDateFormat("E, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH)
    /**
     * Both display formats render the day, short month and year in the device's default locale.
     */
    val displayDateFormat = SimpleDateFormat("dd MMM yyyy")
    /**
     * Used only for news dates; the quoted Z is matched as literal text, so the time is read in
     * the formatter's default time zone rather than as UTC.
     */
    val isoDateParser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
    val newsDisplayDateFormat = SimpleDateFormat("dd MMM yyyy")

    override fun getItemCount(): Int = items.size

    /**
     * RecentItem and any class not listed here fall through to 5.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is NewsItem -> 0
            is GameItem -> 1
            is MoviesTvItem -> 2
            is AnimeItem -> 3
            is Bookmark -> 4
            else -> 5
        }
    }

    /**
     * Position of the card that should request focus when bound; the default of -1 matches no
     * position, so no card takes focus until this is set.
     */
    var focusedIndex = -1

    /**
     * View types 4 and 5 both reach the else branch, so bookmarks and recents share the
     * fixed-width web page layout; for example, a Bookmark gets type 4, receives a
     * FaviconViewHolder here and is filled by branch 4 below. News and anime share the card
     * binding, and games and movies/TV share the game binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            0 -> NewsViewHolder(CardItemBinding.inflateNewsItem(LayoutInflater.from(parent.context), parent))
            3 -> AnimeViewHolder(CardItemBinding.inflateAnimeItem(LayoutInflater.from(parent.context), parent))
            1 -> GameViewHolder(GameItemBinding.inflateGameItem(LayoutInflater.from(parent.context), parent))
            2 -> MoviesTvViewHolder(GameItemBinding.inflateMovieTvItem(LayoutInflater.from(parent.context), parent))
            else -> FaviconViewHolder(
                WebPageItemFixedWidthBinding.inflateWebPageFixedWidth(
                    LayoutInflater.from(parent.context), parent
                )
            )
        }
    }

    /**
     * Each branch casts the holder and items[position] to the pair that getItemViewType chose; the
     * listeners are set again on every bind because a holder is reused for other positions.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val viewHolder = holder as NewsViewHolder
                val newsItem = items[position] as NewsItem
                viewHolder.binding.title.text = newsItem.title
                // parse with a ParsePosition returns null instead of throwing on text it cannot
                // read, so an unreadable date shows as empty text.
                viewHolder.binding.episode.text =
                    (isoDateParser.parse(newsItem.pubDate, ParsePosition(0)))?.let { newsDisplayDateFormat.format(it) } ?: ""

                Glide.with(context).load(newsItem.imageUrl).placeholder(R.drawable.placeholder_no_image)
                    .into(viewHolder.binding.image)
                // Each card type passes its own number to CardFocusListener: 1 for news, 3 for
                // anime, 2 for games and 0 for movies/TV.
                viewHolder.binding.rootLayout.onFocusChangeListener = CardFocusListener(viewHolder, this@HomeAdapter, 1)
                viewHolder.binding.rootLayout.setOnClickListenerSafe(NewsClickAction(this, newsItem, position))
                // Requesting focus during the bind puts focus back on the card at focusedIndex
                // after that position is redrawn.
                if (position == focusedIndex) {
                    viewHolder.binding.rootLayout.requestFocus()
                }
            }

            3 -> {
                val viewHolder = holder as AnimeViewHolder
                val item = items[position] as AnimeItem
                viewHolder.binding.title.text = item.title
                viewHolder.binding.episode.text =
                    viewHolder.binding.image.context.getString(R.string.anime_episode_number, item.episodeNumber)
                // The bullet and space are always shown; when pubDate does not parse, only the
                // date after them is empty.
                viewHolder.binding.date.text = "\u2022 ${rfcDateParser.parse(item.pubDate, ParsePosition(0))?.let { displayDateFormat.format(it) } ?: ""}"

                Glide.with(context).load(item.imageUrl).placeholder(R.drawable.placeholder_no_image)
                    .into(viewHolder.binding.image)

                viewHolder.binding.rootLayout.onFocusChangeListener = CardFocusListener(viewHolder, this@HomeAdapter, 3)
                viewHolder.binding.rootLayout.setOnClickListenerSafe(AnimeItemClickAction(this, item, position))
                if (position == focusedIndex) {
                    viewHolder.binding.rootLayout.requestFocus()
                }
            }

            1 -> {
                val viewHolder = holder as GameViewHolder
                val game = items[position] as GameItem
                viewHolder.binding.title.text = game.title
                viewHolder.binding.genre.text = game.genre
                Glide.with(context).load(game.imageUrl).placeholder(R.drawable.placeholder_no_image)
                    .into(viewHolder.binding.image)

                viewHolder.binding.rootLayout.onFocusChangeListener = CardFocusListener(viewHolder, this@HomeAdapter, 2)

                viewHolder.binding.rootLayout.setOnClickListenerSafe(GameClickAction(this, game, position))

                if (position == focusedIndex) {
                    viewHolder.binding.rootLayout.requestFocus()
                }
            }

            2 -> {
                val viewHolder = holder as MoviesTvViewHolder
                val game = items[position] as MoviesTvItem
                // Movie/TV images are bundled drawables looked up by their image id
                Glide.with(context).load(
                    context.resources
                        .getIdentifier("drawable/${game.imageId.lowercase()}", null, context.packageName)
                ).placeholder(R.drawable.placeholder_no_image)
                    .into(viewHolder.binding.image)
                viewHolder.binding.title.text = game.title
                // The genre field of the shared game layout shows the movie/TV link here.
                viewHolder.binding.genre.text = game.link

                viewHolder.binding.rootLayout.onFocusChangeListener = CardFocusListener(viewHolder, this@HomeAdapter, 0)

                viewHolder.binding.rootLayout.setOnClickListenerSafe(MoviesTvClickAction(this, game, position))

                if (position == focusedIndex) {
                    viewHolder.binding.rootLayout.requestFocus()
                }
            }

            4 -> {
                val viewHolder = holder as FaviconViewHolder
                val bookmark = items[position] as Bookmark
                // A stored favicon bitmap takes priority over a network load; clearing Glide first
                // cancels any load still pending on this recycled icon view, so that load cannot
                // later overwrite the bitmap set here.
                bookmark.faviconOld?.let {
                    Glide.with(viewHolder.binding.root.context).clear(viewHolder.binding.icon)
                    viewHolder.binding.icon.setImageBitmap( it.toBitmap())
                }
                    ?: run {
                        // Without a stored favicon, the icon is fetched from the URL that
                        // toFaviconUrl builds from the bookmark URL, with a placeholder shown
                        // until it arrives.
                        Glide.with(viewHolder.binding.root.context).load(bookmark.url.toFaviconUrl())
                            .placeholder(R.drawable.ic_safe_browse_enabled).into(viewHolder.binding.icon)
                    }
                // A null screenshot sets a null bitmap, which clears any image a reused holder
                // still shows.
                viewHolder.binding.image.setImageBitmap(bookmark.screenshot?.toBitmap())
                viewHolder.binding.title.text = bookmark.title
                viewHolder.binding.link.text = bookmark.url
                // Bookmarks and recents put FocusAnimationListener on the root view instead of
                // CardFocusListener, passing 0 for bookmarks and 1 for recents.
                viewHolder.binding.root.onFocusChangeListener = FocusAnimationListener(this, viewHolder, 0)
                viewHolder.binding.root.setOnClickListenerSafe(BookmarkClickAction(this, bookmark, position))
                if (position == focusedIndex) {
                    viewHolder.binding.root.requestFocus()
                }
            }

            5 -> {
                val viewHolder = holder as FaviconViewHolder
                // Recents go through the same favicon, screenshot and focus steps as bookmarks and
                // differ only in the listener argument and the click action.
                val recentItem = items[position] as RecentItem
                recentItem.faviconOld?.let {
                    Glide.with(viewHolder.binding.root.context).clear(viewHolder.binding.icon)
                    viewHolder.binding.icon.setImageBitmap(  it.toBitmap())
                }
                    ?: run {
                        Glide.with(viewHolder.binding.root.context).load(recentItem.url.toFaviconUrl())
                            .placeholder(R.drawable.ic_safe_browse_enabled).into(viewHolder.binding.icon)
                    }

                viewHolder.binding.image.setImageBitmap(recentItem.screenshot?.toBitmap())
                viewHolder.binding.title.text = recentItem.title
                viewHolder.binding.link.text = recentItem.url
                viewHolder.binding.root.onFocusChangeListener = FocusAnimationListener(this, viewHolder, 1)
                viewHolder.binding.root.setOnClickListenerSafe(RecentClickAction(this, recentItem, position))
                if (position == focusedIndex) {
                    viewHolder.binding.root.requestFocus()
                }
            }
        }
    }

    /**
     * Empties the list without notifying the adapter, so the caller has to send a notify call
     * before the next layout.
     */
    fun clearItems() {
        items.clear()
    }

    /**
     * News and anime holders wrap the same card binding; they differ only in which inflate call
     * built them and which branch binds them.
     */
    inner class NewsViewHolder(@JvmField val binding: CardItemBinding) : ViewHolder(binding.rootLayout)

    inner class AnimeViewHolder(@JvmField val binding: CardItemBinding) : ViewHolder(binding.rootLayout)

    inner class GameViewHolder(@JvmField val binding: GameItemBinding) : ViewHolder(binding.rootLayout)

    /**
     * Movies/TV reuse the game layout binding, with its genre field holding the link.
     */
    inner class MoviesTvViewHolder(@JvmField val binding: GameItemBinding) : ViewHolder(binding.rootLayout)

    /**
     * Serves both bookmarks (type 4) and recent entries (type 5).
     */
    inner class FaviconViewHolder(@JvmField val binding: WebPageItemFixedWidthBinding) : ViewHolder(binding.root)

    /**
     * Only onItemSelected and onEmptyAction lack bodies, so those two are all an implementer has
     * to write.
     */
    interface ClickListener {
        fun onItemSelected(item: Any)
        fun onEmptyAction()

        /** The names under which the cards' click and focus listeners call the two above. */
        fun onItemClick(item: Any) = onItemSelected(item)

        fun onItemFocused() = onEmptyAction()
    }
}
