/*
 * Shows IPTV channels in a recycler list, each row holding an icon loaded from the channel's logo
 * URL and the channel's title. The list is diffed by title for identity and by full equality for
 * content. Each bind attaches a ChannelClickHandler and a CardFocusListener that both report to
 * the shared ChannelListener.
 */
package ui.iptv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.IptvCategoryItemBinding;
import app.coroutine.ViewUtilsKt;
import app.home3.CardFocusListener;

import com.bumptech.glide.Glide;
import com.tv.browser.open.R;
import com.tv.browser.open.common.model.IptvChannel;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class IptvChannelAdapter extends ListAdapter {
   public final Context context;
   public final IptvChannelAdapter.ChannelListener listener;
   public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
      @Override
      public final boolean areContentsTheSame(Object o, Object o1) {
         IptvChannel oldItem = (IptvChannel)o;
         IptvChannel newItem = (IptvChannel)o1;
         return Objects.equals(oldItem, newItem);
      }

      @Override
      public final boolean areItemsTheSame(Object o, Object o1) {
         IptvChannel oldItem = (IptvChannel)o;
         IptvChannel newItem = (IptvChannel)o1;
         // Title is the row identity, so a channel whose logo changes under the same title is the
         // same item with changed contents and gets rebound. A renamed channel counts as one
         // removal plus one insertion.
         return Objects.equals(oldItem.getTitle(), newItem.getTitle());
      }
   };

   public IptvChannelAdapter(Context context, IptvChannelAdapter.ChannelListener listener) {
      super(diffCallback);
      this.context = context;
      this.listener = listener;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_iptv_channel_side, parent, false);
      // missingId tracks the view currently being looked up, so the error names the first one
      // absent: icon if it is missing, otherwise title.
      int missingId = R.id.icon;
      ImageView icon = (ImageView)ViewBindings.findChildViewById(view, R.id.icon);
      if(icon != null) {
         missingId = R.id.title;
         TextView title = (TextView)ViewBindings.findChildViewById(view, R.id.title);
         if(title != null) {
            // The inflated root is cast straight to ConstraintLayout, so the layout's root view
            // must be one.
            ConstraintLayout layout = (ConstraintLayout)view;
            IptvCategoryItemBinding binding = new IptvCategoryItemBinding(layout, icon, title, 1);
            return new IptvChannelAdapter.ChannelViewHolder(binding);
         }
      }

      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      IptvChannelAdapter.ChannelViewHolder holder = (IptvChannelAdapter.ChannelViewHolder)viewHolder;
      Context context = this.context;
      Object item = this.getItem(position);
      IptvChannel channel = (IptvChannel)item;
      ChannelListener listener = this.listener;
      ConstraintLayout root = holder.binding.getRoot();
      // New listeners are set on every bind, replacing those left from the row's previous channel
      // when a holder is recycled.
      ViewUtilsKt.setOnClickListenerSafe(root, new ChannelClickHandler(listener, channel, position));
      holder.binding.getRoot().setOnFocusChangeListener(new CardFocusListener(holder, listener, 4));
      holder.binding.title.setText(channel.getTitle());
      // A new logo request into this holder's icon is issued on every bind, using the adapter's
      // context.
      Glide.with(context).load(channel.getLogoUrl()).into(holder.binding.icon);
   }

   public static final class ChannelViewHolder extends RecyclerView.ViewHolder {
      public static final int VIEW_TYPE = 0;
      public final IptvCategoryItemBinding binding;

      public ChannelViewHolder(IptvCategoryItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }

   public interface ChannelListener {
      void onChannelClick(IptvChannel channel);

      void onDismiss();
   }
}
