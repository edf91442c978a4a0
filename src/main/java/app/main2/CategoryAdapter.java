/*
 * Shows HeaderIconItem entries as focusable icon-and-title rows in a RecyclerView.
 * onCreateViewHolder builds a RowBinding from three required child views and throws when one is
 * absent. onBindViewHolder fills the title, its color, the icon size and the icon from the item,
 * and attaches a FocusListener that reports the row position to the CategoryListener.
 * DIFF_CALLBACK lets ListAdapter match rows by title resource and rebind those whose item changed.
 */
package app.main2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tv.browser.open.R;

import app.model.HeaderIconItem;
import app.layout.RowBinding;
import kotlin.jvm.internal.Intrinsics;
import viewutil.ViewLookup;

public final class CategoryAdapter extends ListAdapter<HeaderIconItem, CategoryAdapter.CategoryViewHolder> {
  public final CategoryListener listener;

  public CategoryAdapter(CategoryListener listener) {
    super(DIFF_CALLBACK);
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listener = listener;
  }

  @Override
  public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // The views are looked up in the order guideline, icon, title, and id always holds the last id
    // tried, so a failed lookup leaves it on the missing view.
    View v = androidx.navigation.t_2.V(parent, R.layout.item_icon_category);
    int id = R.id.guideLine;
    Guideline guideLine = (Guideline)ViewLookup.findChildById(v, id);
    if (guideLine != null) {
      id = com.google.firebase.R.id.icon;
      ImageView icon = (ImageView)ViewLookup.findChildById(v, id);
      if (icon != null) {
        id = com.google.firebase.R.id.title;
        TextView title = (TextView)ViewLookup.findChildById(v, id);
        if (title != null) {
          RowBinding binding = new RowBinding((ConstraintLayout) v, guideLine, icon, title);
          return new CategoryViewHolder(binding);
        }
      }
    }

    // For example, if the guideline and icon are found but the title is not, id is the title id
    // and the exception names that resource.
    String resourceName = v.getResources().getResourceName(id);
    String message = "Missing required view with ID: ";
    throw new NullPointerException(message.concat(resourceName));
  }

  @Override
  public void onBindViewHolder(CategoryViewHolder holder, int position) {
    Object itemObject = this.getItem(position);
    Intrinsics.checkNotNullExpressionValue(itemObject, "getItem(position)");
    HeaderIconItem item = (HeaderIconItem)itemObject;
    CategoryListener listener = this.listener;
    Intrinsics.checkNotNullParameter(listener, "listener");

    ((ConstraintLayout)holder.binding.container).setOnFocusChangeListener(new FocusListener(listener, 
    position));

    ((TextView)holder.binding.switchView).setText(((TextView)holder.binding.switchView).getContext().
    getString(item.titleRes));

    ((TextView)holder.binding.switchView).setTextColor(item.selected ? ((TextView)holder.binding.
    switchView).getContext().getColor(R.color.selected_color) : -1);

    // iLayout is the same object that the branches below change, and passing it back to
    // setLayoutParams makes the view lay out again with the new size.
    ViewGroup.LayoutParams iLayout = ((ImageView)holder.binding.titleView).getLayoutParams();

    // Both checks must hold: a search item at any other position, or another item at position 0,
    // gets the category icon size.
    if (position == 0 && item.titleRes == R.string.category_search) {
      ((ImageView)holder.binding.titleView).getLayoutParams().width = 
      (int)((ImageView)holder.binding.titleView).getContext().getResources().getDimension(R.dimen.
      topNavigationIconWidth);
      ((ImageView)holder.binding.titleView).getLayoutParams().height = 
      (int)((ImageView)holder.binding.titleView).getContext().getResources().getDimension(R.dimen.
      topNavigationIconHeight);
    } else {
      ((ImageView)holder.binding.titleView).getLayoutParams().width = 
      (int)((ImageView)holder.binding.titleView).getContext().getResources().getDimension(R.dimen.
      categoryIconWidth);
      ((ImageView)holder.binding.titleView).getLayoutParams().height = 
      (int)((ImageView)holder.binding.titleView).getContext().getResources().getDimension(R.dimen.
      categoryIconHeight);
    }

    ((ImageView)holder.binding.titleView).setLayoutParams(iLayout);
    ((ImageView)holder.binding.titleView).setImageResource(item.selected ? 
    item.selectedIconRes : item.defaultIconRes);
  }

  public interface CategoryListener {
    void onItemFocused(int position);
  }


  /**
   * Items count as the same row when their titleRes matches, so two items with one title resource
   * are treated as one row. Contents use HeaderIconItem's equals, so a changed selected flag
   * triggers a rebind only if that equals compares it.
   */
  public static final DiffUtil.ItemCallback<HeaderIconItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<HeaderIconItem>() {

    @Override
    public boolean areItemsTheSame(HeaderIconItem oldItem, HeaderIconItem newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return oldItem.titleRes == newItem.titleRes;
    }

    @Override
    public boolean areContentsTheSame(HeaderIconItem oldItem, HeaderIconItem newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(oldItem, newItem);
    }
  };

  public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final RowBinding binding;

    public CategoryViewHolder(RowBinding binding) {
      super((ConstraintLayout)binding.container);
      this.binding = binding;
    }
  }


}
