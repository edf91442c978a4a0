/*
 * Feeds a RecyclerView strip of browser tabs from a list of WebTabState, diffed by id for identity
 * and by equals for contents. onCreateViewHolder inflates the row and looks up its required
 * children in a fixed order, throwing if any is absent. onBindViewHolder fills the thumbnail,
 * title, URL, favicon and incognito badge, and attaches fresh click and focus handlers. The click
 * handler gets the holder, this adapter and the tab.
 */
package app.browse.tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.t_2;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;
import coil.transform.CircleCropTransformation;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tv.browser.open.R;
import com.tv.browser.open.common.model.WebTabState;


import app.binding.PlayerOverlayBinding;

import common.util.BitmapUtils;

import l7.e4_2;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;


import bookmarkdialog.ClickListener;

import app.anime2.FocusDispatcher;

public final class WebTabAdapter extends ListAdapter<WebTabState, RecyclerView.ViewHolder> {
    /**
     * Shared by every instance and passed to ListAdapter, which uses it to diff each submitted
     * list; it is created once in the static block.
     */
    public static final DiffUtil.ItemCallback<WebTabState> DIFF_CALLBACK;
    /**
     * Receives the chosen tab; set once by the constructor and read by the listener field.
     */
    public final OnTabSelectedListener tabSelectedListener;

    public interface OnTabSelectedListener {
        void onTabSelected(WebTabState tab);
    }

    /** A tab clicked in the strip, as the row's click listener (bookmarkdialog.ClickListener) reports it. */
    public interface OnTabClickListener {
        void onTabClick(WebTabState webTabState);
    }

    /** Hands a clicked tab to the strip's selection listener. */
    public final OnTabClickListener listener = tab -> WebTabAdapter.this.tabSelectedListener.onTabSelected(tab);

    static {

        // A tab keeps its row while its id is unchanged, and is rebound only when equals reports a
        // change. For example, a tab whose title changes keeps its row but gets a fresh bind.
        DIFF_CALLBACK = new DiffUtil.ItemCallback<WebTabState>() {

            @Override
            public boolean areContentsTheSame(WebTabState oldItem, WebTabState newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(WebTabState oldItem, WebTabState newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.getId() == newItem.getId();
            }
        };

    }

    public WebTabAdapter(OnTabSelectedListener tabSelectedListener) {
        super(DIFF_CALLBACK);
        this.tabSelectedListener = tabSelectedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_web_page_browse_actions, parent, false);
        // Id of the view currently looked up, reported if it is missing
        int missingId = R.id.border;
        // The lookups are nested so that missingId always holds the id of the first view not
        // found. The order is border, borderedContainer, icon, iconIncognito, image, link, title.
        // For example, if border and borderedContainer exist but icon is absent, the exception
        // names icon's resource.
        FrameLayout border = (FrameLayout) e4_2.G(v, R.id.border);
        if (border != null) {
            missingId = R.id.borderedContainer;
            ConstraintLayout borderedContainer = (ConstraintLayout) e4_2.G(v, R.id.borderedContainer);
            if (borderedContainer != null) {
                missingId = com.google.firebase.R.id.icon;
                ImageView icon = (ImageView) e4_2.G(v, com.google.firebase.R.id.icon);
                if (icon != null) {
                    missingId = R.id.iconIncognito;
                    ImageView iconIncognito = (ImageView) e4_2.G(v, R.id.iconIncognito);
                    if (iconIncognito != null) {
                        missingId = R.id.image;
                        RoundedImageView image = (RoundedImageView) e4_2.G(v, R.id.image);
                        if (image != null) {
                            missingId = R.id.link;
                            TextView link = (TextView) e4_2.G(v, R.id.link);
                            if (link != null) {
                                missingId = com.google.firebase.R.id.title;
                                TextView title = (TextView) e4_2.G(v, com.google.firebase.R.id.title);
                                if (title != null) {
                                    // Reached only when all seven children were found. The root is
                                    // cast to ConstraintLayout, so the layout's root must be one.
                                    PlayerOverlayBinding binding = new PlayerOverlayBinding((ConstraintLayout) v, border,
                                            borderedContainer, icon, iconIncognito, image, link, title);
                                    return new WebTabViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name stored
        // in missingId.
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns a WebTabViewHolder.
        WebTabViewHolder holder = (WebTabViewHolder) rawHolder;
        final WebTabState tab = getItem(position);
        
        // A null thumbnail sets a null bitmap, clearing any image a recycled row still shows
        // instead of leaving the previous tab's picture.
        String thumbnail = tab.getThumbnail();
        ((RoundedImageView) holder.binding.subtitle).setImageBitmap(thumbnail != null ? BitmapUtils.decodeBitmap(thumbnail) : null);
        // The tab title goes into the description view and the URL into the title view.
        holder.binding.description.setText(tab.getTitle());
        holder.binding.title.setText(tab.getUrl());
        
        // A stored favicon string is decoded directly. Only when it is null is the icon loaded
        // with Coil, from the address t_2.i returns for the tab URL.
        String faviconOld = tab.getFaviconOld();
        if (faviconOld != null) {
            holder.binding.icon.setImageBitmap(BitmapUtils.decodeBitmap(faviconOld));
        } else {
            // Exceptions while building or enqueuing the request are logged and swallowed, so the
            // rest of the bind still runs.
            try {
                ImageView icon = holder.binding.icon;
                Intrinsics.checkNotNullExpressionValue(icon, "h.binding.icon");
                String faviconUrl = t_2.i(tab.getUrl());
                ImageLoader imageLoader = Coil.imageLoader(icon.getContext());
                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(icon.getContext());
                requestBuilder.data(faviconUrl);
                requestBuilder.target(new ImageViewTarget(icon));
                // Placeholder and error use the same drawable, so the icon shows it both while
                // loading and when the load fails.
                requestBuilder.placeholder(R.drawable.ic_safe_browse_enabled);
                requestBuilder.error(R.drawable.ic_safe_browse_enabled);
                requestBuilder.transformations(new CircleCropTransformation());
                imageLoader.enqueue(requestBuilder.build());
            } catch (Exception e) {
                Timber.e(e, "Could not update favIcon");
            }
        }

        // Set anew on every bind so the handler captures this position's tab, not the tab the
        // recycled view showed before.
        holder.binding.getRootLayout().setOnClickListener(new ClickListener(holder, this, tab, 2));

        // Only the first row gets the visible stroke; every other row gets the transparent
        // variant. Both branches set a background so a recycled row never keeps a stale one.
        if (position == 0) {
            holder.binding.container.setBackgroundResource(R.drawable.web_item_stroke_background);
        } else {
            holder.binding.container.setBackgroundResource(R.drawable.web_item_stroke_background_transparent);
        }
        
        holder.binding.getRootLayout().setOnFocusChangeListener(new FocusDispatcher(holder, 2));
        
        ImageView iconIncognito = (ImageView) holder.binding.iconIncognito;
        Intrinsics.checkNotNullExpressionValue(iconIncognito, "h.binding.iconIncognito");
        // 0 and 8 are View.VISIBLE and View.GONE. The badge shows only for incognito tabs and
        // takes no space otherwise.
        iconIncognito.setVisibility(tab.isIncognito() ? 0 : 8);
    }

    /**
     * Keeps the row's binding so each bind reaches child views without lookups. It is an inner
     * class, so each holder also refers to its adapter.
     */
    public final class WebTabViewHolder extends RecyclerView.ViewHolder {
        public final PlayerOverlayBinding binding;
        
        public WebTabViewHolder(PlayerOverlayBinding binding) {

            super(binding.getRootLayout());
            this.binding = binding;
        }
    }
}
