/*
 * Shows bookmarks in a RecyclerView list. Each row is inflated from WebPageItemBinding and filled
 * with the bookmark's screenshot, title, URL and an icon. ListAdapter uses the shared
 * BookmarkDiffCallback to match rows by id and to decide rebinds by equality. On each bind, the
 * row's click and focus handlers are replaced with ClickHandler and FocusDispatcher instances that
 * carry the current bookmark, position and holder.
 */
package app.bookmarks.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.navigation.t_2;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tv.browser.open.R;
import com.tv.browser.open.common.model.Bookmark;

import app.anime2.ClickHandler;
import app.anime2.FocusDispatcher;
import app.binding.WebPageItemBinding;

import common.util.BitmapUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * RecyclerView adapter for displaying bookmarks.
 * 
 * This adapter handles the display of Bookmark items in a RecyclerView.
 * It displays the bookmark screenshot, title, and URL.
 * 
 */
public final class BookmarkAdapter extends ListAdapter<Bookmark, RecyclerView.ViewHolder> {

    /**
     * One stateless callback instance is shared by every adapter. Items match when their ids are
     * equal, and a row is rebound only when equals reports a change.
     */
    public static final BookmarkDiffCallback diffCallback = new BookmarkDiffCallback();

    /**
     * Interface for handling bookmark item click events.
     */
    public interface OnBookmarkClickListener {
        void onBookmarkClick(Bookmark bookmark);
    }

    public final OnBookmarkClickListener listener;

    public BookmarkAdapter(OnBookmarkClickListener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WebPageItemBinding binding = WebPageItemBinding.inflateWebPageItem(
                LayoutInflater.from(parent.getContext()),
                parent
        );
        return new BookmarkViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) holder;
        Bookmark bookmark = getItem(position);
        RoundedImageView image = (RoundedImageView) bookmarkViewHolder.binding.image;
        String screenshot = bookmark.getScreenshot();
        // A null screenshot sets a null bitmap, which clears whatever image a recycled holder
        // still showed for an earlier bookmark.
        image.setImageBitmap(screenshot != null ? BitmapUtils.decodeBitmap(screenshot) : null);
        bookmarkViewHolder.binding.title.setText(bookmark.getTitle());
        bookmarkViewHolder.binding.link.setText(bookmark.getUrl());
        
        String faviconOld = bookmark.getFaviconOld();
        // A stored favicon takes priority over a network load. Clearing Glide first cancels any
        // load still pending on this recycled icon view; otherwise that load could finish later
        // and overwrite the decoded bitmap.
        if (faviconOld != null) {
            Glide.with(bookmarkViewHolder.binding.getRootLayout().getContext()).clear(bookmarkViewHolder.binding.icon);
            bookmarkViewHolder.binding.icon.setImageBitmap(BitmapUtils.decodeBitmap(faviconOld));
        } else {
            // With no stored favicon, Glide loads whatever t_2.i returns for the URL and shows
            // ic_safe_browse_enabled until it arrives. into() also replaces any earlier request on
            // this view.
            String domain = t_2.i(bookmark.getUrl());
            Glide.with(bookmarkViewHolder.binding.getRootLayout().getContext())
                    .load(domain)
                    .placeholder(R.drawable.ic_safe_browse_enabled)
                    .into(bookmarkViewHolder.binding.icon);
        }

        // Listeners are set again on every bind so they capture this bookmark and position rather
        // than those from an earlier use of the holder.
        bookmarkViewHolder.binding.getRootLayout().setOnClickListener(new ClickHandler(this, bookmark, position, 1));

        // The focus listener is rebuilt on each bind so it refers to the holder now showing this
        // bookmark.
        bookmarkViewHolder.binding.getRootLayout().setOnFocusChangeListener(new FocusDispatcher(bookmarkViewHolder, 1));
    }

    /**
     * Keeps the inflated binding so binds reach the image, title, link and icon without looking up
     * views.
     */
    public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public final WebPageItemBinding binding;

        public BookmarkViewHolder(WebPageItemBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
        }
    }

    private static final class BookmarkDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(@NonNull Object oldObject, @NonNull Object newObject) {
            Bookmark oldItem = (Bookmark) oldObject;
            Bookmark newItem = (Bookmark) newObject;
            // Intrinsics.areEqual calls equals after a null check, so any difference that equals
            // detects causes a rebind.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull Object oldObject, @NonNull Object newObject) {
            Bookmark oldItem = (Bookmark) oldObject;
            Bookmark newItem = (Bookmark) newObject;
            // The id alone is the identity, so a bookmark whose title or URL changed keeps its row
            // and is rebound rather than removed and reinserted.
            return oldItem.getId() == newItem.getId();
        }
    }
}
