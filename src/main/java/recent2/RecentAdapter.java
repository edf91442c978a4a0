/*
 * Shows recent items in a RecyclerView and picks one of four layouts for each item by its type:
 * web page, game, movie or TV, or anime. getItemViewType turns the item type into a number,
 * onCreateViewHolder inflates the matching binding into a holder, and onBindViewHolder fills that
 * holder in. Binding also attaches a FocusDispatcher for focus changes and a click action that
 * passes the item to the ItemClickListener. ListAdapter keeps the items and compares old and new
 * lists through the shared diff callback.
 */
package recent2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.t_2;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemBinding;
import app.binding.DownloadsHeaderBinding;
import app.binding.GameItemBinding;
import app.binding.WebPageItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tv.browser.open.R;
import com.tv.browser.open.common.model.RecentItem;

import app.anime2.FocusDispatcher;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import common.util.BitmapUtils;

import app.coroutine.ViewUtilsKt;

public final class RecentAdapter extends ListAdapter<RecentItem, RecyclerView.ViewHolder> {
    /**
     * A single instance built in the static block and handed to every adapter; it keeps no state,
     * so sharing it is harmless.
     */
    public static final RecentItemDiffCallback DIFF_CALLBACK;
    public final Context context;
    /**
     * Receives the bound item when a row is clicked, through the click action classes that read
     * this field.
     */
    public final ItemClickListener listener;
    /**
     * Parses each anime item's publication text. The English locale lets day and month names parse
     * whatever the device language is.
     */
    public final SimpleDateFormat fullDateFormat;
    /**
     * Formats a parsed date as day, short month and year for display. Unlike the full format, it
     * uses the device's default locale.
     */
    public final SimpleDateFormat shortDateFormat;

    public interface ItemClickListener {
        void onItemClick(RecentItem item);
    }

    /**
     * Keeps no binding; it is built only for a view type number outside 1 to 4.
     */
    public final class DefaultHolder extends RecyclerView.ViewHolder {
        public DefaultHolder(DownloadsHeaderBinding binding) {
            super(binding.getRootLayout());
        }
    }

    /**
     * Holder for game items (view type 2), whose layout shows a title, a genre and an image.
     */
    public final class GenreHolder extends RecyclerView.ViewHolder {
        public final GameItemBinding binding;

        public GenreHolder(GameItemBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
        }

    }

    /**
     * Holder for web page items (view type 1). The focus listeners change its binding's bordered
     * container.
     */
    public final class FaviconHolder extends RecyclerView.ViewHolder {
        public final WebPageItemBinding binding;

        public FaviconHolder(WebPageItemBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
        }
    }

    /**
     * Uses the same binding class as GenreHolder, but onCreateViewHolder inflates it through the
     * movie and TV layout method.
     */
    public final class MoviesTvHolder extends RecyclerView.ViewHolder {
        public final GameItemBinding binding;

        public MoviesTvHolder(GameItemBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
        }
    }

    public final class AnimeHolder extends RecyclerView.ViewHolder {
        public final CardItemBinding binding;

        public AnimeHolder(CardItemBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
        }
    }

    /**
     * Used by ListAdapter when a new list is submitted: items are matched by id first, then
     * compared by equality to decide whether a row needs rebinding.
     */
    public static final class RecentItemDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldObject, Object newObject) {
            RecentItem oldItem = (RecentItem) oldObject;
            RecentItem newItem = (RecentItem) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Equality of the whole item, so any change in a field the item class compares causes
            // a rebind.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldObject, Object newObject) {
            RecentItem oldItem = (RecentItem) oldObject;
            RecentItem newItem = (RecentItem) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Two entries with the same id count as one item even if their titles or images
            // differ, and then their contents are compared.
            return oldItem.getId() == newItem.getId();
        }
    }

    static {
        DIFF_CALLBACK = new RecentItemDiffCallback();
    }

    /**
     * The date formats are made once per adapter and reused for every bind.
     */
    public RecentAdapter(Context context, ItemClickListener listener) {
        super(DIFF_CALLBACK);

        this.context = context;
        this.listener = listener;
        this.fullDateFormat = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
        this.shortDateFormat = new SimpleDateFormat("dd MMM yyyy");
    }

    @Override
    public final int getItemViewType(int position) {
        int viewType;
        RecentItem item = getItem(position);
        switch (item.getType()) {
            case Anime:
                viewType = 4;
                break;
            case MoviesTv:
                viewType = 3;
                break;
            case Games:
                viewType = 2;
                break;
            default:
                viewType = 1;
                break;
        }
        return viewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        switch (viewType) {
            case 1:
                WebPageItemBinding webPageBinding = WebPageItemBinding.inflateWebPageItem(LayoutInflater.from(parent.getContext()), parent);
                return new FaviconHolder(webPageBinding);
            case 2:
                GameItemBinding gameBinding = GameItemBinding.inflateGameItem(LayoutInflater.from(parent.getContext()), parent);
                return new GenreHolder(gameBinding);
            case 3:
                GameItemBinding movieTvBinding = GameItemBinding.inflateMovieTvItem(LayoutInflater.from(parent.getContext()), parent);
                return new MoviesTvHolder(movieTvBinding);
            case 4:
                CardItemBinding animeBinding = CardItemBinding.inflateAnimeItem(LayoutInflater.from(parent.getContext()), parent);
                return new AnimeHolder(animeBinding);
            default:
                DownloadsHeaderBinding headerBinding = DownloadsHeaderBinding.inflateDownloadsHeader(LayoutInflater.from(parent.getContext()), parent);
                return new DefaultHolder(headerBinding);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any throwable raised during binding is passed to sneakyThrow and leaves this method.
        try {
            // the holder's item view type
            switch (holder.getItemViewType()) {
                case 4:
                    AnimeHolder animeHolder = (AnimeHolder) holder;
                    Object animeObject = getItem(position);
                    Intrinsics.checkNotNullExpressionValue(animeObject, "getItem(position)");
                    RecentItem animeItem = (RecentItem) animeObject;
                    ((TextView) animeHolder.binding.title).setText(animeItem.getTitle());
                    // The episode text comes from a string resource filled with the item's episode
                    // number.
                    animeHolder.binding.episode.setText(((RoundedImageView) animeHolder.binding.image).getContext().getString(R.string.anime_episode_number, animeItem.getEpisodeNumber()));
                    TextView textView = animeHolder.binding.date;
                    StringBuilder builder = new StringBuilder("• ");
                    String pubDate = animeItem.getPubDate();
                    // Missing text, or text that does not fit the full pattern, leaves the date
                    // null so an empty date is shown.
                    Date date = null;
                    // Missing text or text that does not match the full pattern leaves the date
                    // null, and the date line then shows only the bullet prefix.
                    if (pubDate != null) {
                        try {
                            date = this.fullDateFormat.parse(pubDate);
                        } catch (ParseException e) {
                            date = null;
                        }
                    }
                    String format = null;
                    if (date != null) {
                        format = this.shortDateFormat.format(date);
                    }
                    // An empty string replaces null so the bullet is still followed by valid text.
                    if (format == null) {
                        format = "";
                    }
                    textView.setText(builder.append(format).toString());
                    // If the image fails to load, Glide shows the no-image placeholder instead.
                    Glide.with(this.context).load(animeItem.getImageUrl()).error(Glide.with(this.context).load(R.drawable.placeholder_no_image)).into((RoundedImageView) animeHolder.binding.image);
                    // Each layout passes its holder to FocusDispatcher with its own number: 17
                    // here, 15, 14 and 16 in the other branches.
                    animeHolder.binding.getRootLayout().setOnFocusChangeListener(new FocusDispatcher(animeHolder, 17));
                    ConstraintLayout animeRoot = animeHolder.binding.getRootLayout();
                    Intrinsics.checkNotNullExpressionValue(animeRoot, "holder.binding.root");
                    // A fresh click action is created for each bind, so it holds the item
                    // currently bound to the row.
                    ViewUtilsKt.setOnClickListenerSafe(animeRoot, new AnimeClickAction(this, animeItem, position));
                    break;
                case 3:
                    MoviesTvHolder moviesTvHolder = (MoviesTvHolder) holder;
                    Object moviesObject = getItem(position);
                    Intrinsics.checkNotNullExpressionValue(moviesObject, "getItem(position)");
                    RecentItem moviesItem = (RecentItem) moviesObject;
                    Glide.with(this.context).load(moviesItem.getImageUrl()).error(Glide.with(this.context).load(R.drawable.placeholder_no_image)).into(moviesTvHolder.binding.image);
                    moviesTvHolder.binding.title.setText(moviesItem.getTitle());
                    // The genre view of a movie or TV row shows the item's url.
                    moviesTvHolder.binding.genre.setText(moviesItem.getUrl());
                    moviesTvHolder.binding.getRootLayout().setOnFocusChangeListener(new FocusDispatcher(moviesTvHolder, 15));
                    ConstraintLayout moviesRoot = moviesTvHolder.binding.getRootLayout();
                    Intrinsics.checkNotNullExpressionValue(moviesRoot, "holder.binding.root");
                    ViewUtilsKt.setOnClickListenerSafe(moviesRoot, new MoviesClickAction(this, moviesItem, position));
                    break;
                case 2:
                    GenreHolder genreHolder = (GenreHolder) holder;
                    Object genreObject = getItem(position);
                    Intrinsics.checkNotNullExpressionValue(genreObject, "getItem(position)");
                    RecentItem genreItem = (RecentItem) genreObject;
                    genreHolder.binding.title.setText(genreItem.getTitle());
                    genreHolder.binding.genre.setText(genreItem.getGenre());
                    Glide.with(this.context).load(genreItem.getImageUrl()).error(Glide.with(this.context).load(R.drawable.placeholder_no_image)).into(genreHolder.binding.image);
                    genreHolder.binding.getRootLayout().setOnFocusChangeListener(new FocusDispatcher(genreHolder, 14));
                    ConstraintLayout genreRoot = genreHolder.binding.getRootLayout();
                    Intrinsics.checkNotNullExpressionValue(genreRoot, "holder.binding.root");
                    ViewUtilsKt.setOnClickListenerSafe(genreRoot, new GenreClickAction(this, genreItem, position));
                    break;
                case 1:
                    FaviconHolder faviconHolder = (FaviconHolder) holder;
                    Object webObject = getItem(position);
                    Intrinsics.checkNotNullExpressionValue(webObject, "getItem(position)");
                    RecentItem webItem = (RecentItem) webObject;
                    // A stored favicon string takes priority over loading one from the url.
                    String faviconOld = webItem.getFaviconOld();
                    if (faviconOld != null) {
                        // Clears any Glide request still pending for the icon, so that a late load
                        // started for an earlier item cannot replace the decoded bitmap.
                        Glide.with(faviconHolder.binding.getRootLayout().getContext()).clear(faviconHolder.binding.icon);
                        faviconHolder.binding.icon.setImageBitmap(BitmapUtils.decodeBitmap(faviconOld));
                    } else {
                        ((RequestBuilder) Glide.with(faviconHolder.binding.getRootLayout().getContext()).load(t_2.i(webItem.getUrl())).placeholder(R.drawable.ic_safe_browse_enabled)).into(faviconHolder.binding.icon);
                    }
                    // The screenshot bitmap is set to null when there is no screenshot, so a
                    // recycled row does not keep the previous item's picture.
                    RoundedImageView roundedImageView = (RoundedImageView) faviconHolder.binding.image;
                    String screenshot = webItem.getScreenshot();
                    roundedImageView.setImageBitmap(screenshot != null ? BitmapUtils.decodeBitmap(screenshot) : null);
                    faviconHolder.binding.title.setText(webItem.getTitle());
                    faviconHolder.binding.link.setText(webItem.getUrl());
                    faviconHolder.binding.getRootLayout().setOnFocusChangeListener(new FocusDispatcher(faviconHolder, 16));
                    ConstraintLayout webRoot = faviconHolder.binding.getRootLayout();
                    Intrinsics.checkNotNullExpressionValue(webRoot, "holder.binding.root");
                    ViewUtilsKt.setOnClickListenerSafe(webRoot, new DefaultClickAction(this, webItem, position));
                    break;
            }
        } catch (Throwable thrown) {
            // Rethrows the throwable itself rather than wrapping it, so callers see the original
            // type and stack trace.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any exception (such as a date parse error) unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown whether it is
        // checked or unchecked. The RuntimeException return type only lets the caller write throw;
        // this method never returns normally.
        throw (T) thrown;
    }
}
