/*
 * Wraps the seven toolbar controls that layout_toolbar places inside a host view: the search entry
 * with the engine logo, four IconButtons (incognito, TV, bonus, shield) and a ProfileButton. The
 * host view passed to bind becomes the root, uncast.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.browser.open.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.tv.browser.open.presentation.view.IconButton;
import com.tv.browser.open.view.ProfileButton;

/** View binding of layout_toolbar, a merge layout that its view inflates into itself. */
public final class LayoutToolbarBinding implements ViewBinding {
    private final View rootView;
    /**
     * The search entry is a plain LinearLayout, not an IconButton.
     */
    public final LinearLayout btnSearch;
    public final ImageView searchEngineLogo;
    public final IconButton btnIncognito;
    public final IconButton btnTv;
    public final IconButton btnBonus;
    public final ProfileButton btnProfile;
    public final IconButton btnShield;

    private LayoutToolbarBinding(View rootView, LinearLayout btnSearch, ImageView searchEngineLogo, IconButton btnIncognito, IconButton btnTv, IconButton btnBonus, ProfileButton btnProfile, IconButton btnShield) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.searchEngineLogo = searchEngineLogo;
        this.btnIncognito = btnIncognito;
        this.btnTv = btnTv;
        this.btnBonus = btnBonus;
        this.btnProfile = btnProfile;
        this.btnShield = btnShield;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Every lookup runs before the one combined null check, so the exception does not say which of
     * the seven views is missing. A view whose class differs from its field's type fails with a
     * ClassCastException at its assignment instead.
     */
    public static LayoutToolbarBinding bind(View rootView) {
        LinearLayout btnSearch = ViewBindings.findChildViewById(rootView, R.id.btnSearch);
        ImageView searchEngineLogo = ViewBindings.findChildViewById(rootView, R.id.searchEngineLogo);
        IconButton btnIncognito = ViewBindings.findChildViewById(rootView, R.id.btnIncognito);
        IconButton btnTv = ViewBindings.findChildViewById(rootView, R.id.btnTv);
        IconButton btnBonus = ViewBindings.findChildViewById(rootView, R.id.btnBonus);
        ProfileButton btnProfile = ViewBindings.findChildViewById(rootView, R.id.btnProfile);
        IconButton btnShield = ViewBindings.findChildViewById(rootView, R.id.btnShield);
        // Only non-null views reach the constructor, so every public field of a built binding is
        // set.
        if (btnSearch == null || searchEngineLogo == null || btnIncognito == null || btnTv == null || btnBonus == null || btnProfile == null || btnShield == null) {
            throw new NullPointerException("Missing a required view of layout_toolbar");
        }
        return new LayoutToolbarBinding(rootView, btnSearch, searchEngineLogo, btnIncognito, btnTv, btnBonus, btnProfile, btnShield);
    }
}
