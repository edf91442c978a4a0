/*
 * Lists controlled sites in a RecyclerView, one row per site with its URL, favicon and a delete
 * button. onCreateViewHolder inflates a row and wraps its child views in an
 * ItemControlledSiteBinding held by SiteViewHolder. onBindViewHolder fills that holder for one
 * position and hooks up a ClickHandler carrying the OnSiteClickListener given at construction. The
 * shared DiffCallback tells ListAdapter which rows in a new list match old ones.
 */
package parentcontrol;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.tv.browser.open.R;
import com.tv.browser.open.common.model.ControlledSite;

import androidx.viewbinding.ViewBindings;

import app.binding.ItemControlledSiteBinding;
import app.anime2.ClickHandler;
import app.anime2.FocusDispatcher;
import kotlin.jvm.internal.Intrinsics;
import common.util.BitmapUtils;

public final class ControlledSiteAdapter
extends androidx.recyclerview.widget.ListAdapter {
    /**
     * One DiffCallback serves every adapter instance; it has no fields, so nothing passes between
     * lists through it.
     */
    public static final DiffCallback diffCallback = new DiffCallback();
    public final OnSiteClickListener listener;

    public ControlledSiteAdapter(OnSiteClickListener onSiteClickListener) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(onSiteClickListener, "listener");
        this.listener = onSiteClickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder b0_22, int n) {
        SiteViewHolder siteViewHolder = (SiteViewHolder)b0_22;
        Object object = this.getItem(n);
        Intrinsics.checkNotNullExpressionValue(object, "getItem(position)");
        ControlledSite controlledSite = (ControlledSite)object;
        OnSiteClickListener onSiteClickListener = this.listener;
        Intrinsics.checkNotNullParameter(onSiteClickListener, "listener");
        // The ClickHandler gets the listener, this site and the position n as they are at bind
        // time.
        siteViewHolder.binding.getRoot().setOnClickListener(new ClickHandler(onSiteClickListener, controlledSite, n, 4));
        siteViewHolder.binding.getRoot().setOnFocusChangeListener(new FocusDispatcher(siteViewHolder, 13));
        siteViewHolder.binding.title.setText(controlledSite.getUrl());
        ImageView imageView = siteViewHolder.binding.icon;
        String string2 = controlledSite.getFavicon();
        // A site with no favicon gets a null bitmap, which clears whatever icon the recycled row
        // last held instead of leaving another site's icon in place.
        imageView.setImageBitmap(string2 != null ? BitmapUtils.toBitmap(string2) : null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_controlled_site, viewGroup, false);
        // Tracks the id being looked up so a missing view can be reported by name
        int missingId = R.id.btnDelete;
        ImageView btnDelete = (ImageView)ViewBindings.findChildViewById(view, R.id.btnDelete);
        if (btnDelete != null) {
            missingId = com.google.firebase.R.id.icon;
            ImageView icon = (ImageView)ViewBindings.findChildViewById(view, com.google.firebase.R.id.icon);
            if (icon != null) {
                missingId = com.google.firebase.R.id.title;
                TextView title = (TextView)ViewBindings.findChildViewById(view, com.google.firebase.R.id.title);
                if (title != null) {
                    // The root of item_controlled_site must be a ConstraintLayout; any other root
                    // makes this cast throw ClassCastException.
                    ConstraintLayout layout = (ConstraintLayout)view;
                    ItemControlledSiteBinding itemControlledSiteBinding = new ItemControlledSiteBinding(layout, btnDelete, icon, title, 0);
                    return new SiteViewHolder(itemControlledSiteBinding);
                }
            }
        }
        // If btnDelete is found but icon is not, missingId was set to the icon id just before that
        // lookup, so the message names the icon; getResourceName turns the id into its full
        // resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public static final class DiffCallback
    extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object object, Object object2) {
            ControlledSite controlledSite = (ControlledSite)object;
            ControlledSite controlledSite2 = (ControlledSite)object2;
            Intrinsics.checkNotNullParameter(controlledSite, "oldItem");
            Intrinsics.checkNotNullParameter(controlledSite2, "newItem");
            // Intrinsics.areEqual calls equals, so a site that keeps its id but changes, say, its
            // URL counts as changed and its row is redrawn.
            return Intrinsics.areEqual(controlledSite, controlledSite2);
        }

        @Override
        public final boolean areItemsTheSame(Object object, Object object2) {
            ControlledSite controlledSite = (ControlledSite)object;
            ControlledSite controlledSite2 = (ControlledSite)object2;
            Intrinsics.checkNotNullParameter(controlledSite, "oldItem");
            Intrinsics.checkNotNullParameter(controlledSite2, "newItem");
            // Only the id decides whether an old and a new site are one row; areContentsTheSame
            // then decides whether that row is redrawn.
            return controlledSite.getId() == controlledSite2.getId();
        }
    }

    public static final class SiteViewHolder
    extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE;
        /** The view type under the name ClickHandler reads. */
        public static final int version = 0;
        public final ItemControlledSiteBinding binding;

        static {
            VIEW_TYPE = 0;
        }

        public SiteViewHolder(ItemControlledSiteBinding itemControlledSiteBinding) {
            super(itemControlledSiteBinding.getRoot());
            this.binding = itemControlledSiteBinding;
        }
    }

    public interface OnSiteClickListener {
        void onSiteClick(ControlledSite site);
    }
}
