/*
 * Lists open browser tabs from WebTabState items, inflating one WebPageItemBinding per row. Each
 * bind sets the title and URL and a thumbnail decoded from stored data, or clears it when there is
 * none. It also sets a favicon, either decoded from stored data or fetched by Glide from the URL,
 * an incognito badge, and click and focus listeners. Clicks deliver the tab to the
 * WebTabClickListener. Diffing matches tabs by id and compares their content with equals.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.navigation.t_2;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.anime2.ClickHandler;
import app.anime2.FocusDispatcher;
import app.binding.WebPageItemBinding;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tv.browser.open.R;
import com.tv.browser.open.common.model.WebTabState;

import kotlin.jvm.internal.Intrinsics;

import common.util.BitmapUtils;

public final class WebTabAdapter extends ListAdapter {
    public final WebTabClickListener listener;

    public interface WebTabClickListener {
        void onWebTabClick(WebTabState webTabState);
    }

    public WebTabAdapter(WebTabClickListener webTabClickListener) {
        super(DIFF_CALLBACK);
        // A null listener fails here instead of at the first bind.
        Intrinsics.checkNotNullParameter(webTabClickListener, "listener");
        this.listener = webTabClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        WebPageItemBinding binding = WebPageItemBinding.inflateWebPageItem(LayoutInflater.from(parent.getContext()), parent);
        return new WebTabViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WebTabViewHolder holder = (WebTabViewHolder) viewHolder;
        Object itemObject = getItem(position);
        Intrinsics.checkNotNullExpressionValue(itemObject, "getItem(position)");
        WebTabState item = (WebTabState) itemObject;
        WebTabClickListener listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        holder.binding.title.setText(item.getTitle());
        // The thumbnail bitmap is set even when null, which clears any image left from the row's
        // previous tab.
        holder.binding.link.setText(item.getUrl());
        ((RoundedImageView) holder.binding.image).setImageBitmap(item.getThumbnail() != null ? BitmapUtils.decode(item.getThumbnail()) : null);
        // A stored favicon wins. Clearing Glide first cancels any pending load from this row's
        // previous tab, which could otherwise finish later and overwrite the decoded bitmap.
        if (item.getFaviconOld() != null) {
            Glide.with(holder.binding.getRootLayout().getContext()).clear(holder.binding.icon);
            holder.binding.icon.setImageBitmap(BitmapUtils.decode(item.getFaviconOld()));
        } else {
            // Without a stored favicon, the placeholder shows while Glide loads the icon derived
            // from the tab URL.
            Glide.with(holder.binding.getRootLayout().getContext()).load(t_2.i(item.getUrl())).placeholder(R.drawable.ic_safe_browse_enabled).into(holder.binding.icon);
        }
        // The click and focus listeners are rebuilt on each bind, so a reused row always reports
        // its current tab and position.
        holder.binding.getRootLayout().setOnClickListener(new ClickHandler(listener, item, position, 8));
        holder.binding.getRootLayout().setOnFocusChangeListener(new FocusDispatcher(holder, 20));
        ImageView imageView2 = (ImageView) holder.binding.iconIncognito;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.iconIncognito");
        // 0 and 8 are View.VISIBLE and View.GONE, so the badge takes no space on normal tabs.
        imageView2.setVisibility(item.isIncognito() ? 0 : 8);

    }

    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object oldObject, Object newObject) {
            WebTabState oldItem = (WebTabState) oldObject;
            WebTabState newItem = (WebTabState) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Content equality uses WebTabState's equals, so a changed field that equals checks
            // rebinds the row.
            return Intrinsics.areEqual(oldItem, newItem);
        }
        @Override
        public final boolean areItemsTheSame(Object oldObject, Object newObject) {
            WebTabState oldItem = (WebTabState) oldObject;
            WebTabState newItem = (WebTabState) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Tabs match by id, so a tab whose title, URL or thumbnail changes is rebound in place
            // rather than removed and reinserted.
            return oldItem.getId() == newItem.getId();
        }
    };

    public static final class WebTabViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final WebPageItemBinding binding;

        public WebTabViewHolder(WebPageItemBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
        }
    }
}
