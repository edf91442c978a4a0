package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tv.browser.open.presentation.view.IconButton;

/**
 * View binding of R.layout.fragment_profile_downloads, built by DownloadsFragment from the views it
 * looks up: the list with its delete-all button, and the empty state.
 */
public final class ProfileDownloadsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final IconButton btnClearDownloads;
    public final ConstraintLayout containerData;
    public final ConstraintLayout containerEmpty;
    public final RecyclerView recyclerView;

    public ProfileDownloadsBinding(ConstraintLayout rootView, IconButton btnClearDownloads,
            ConstraintLayout containerData, ConstraintLayout containerEmpty, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnClearDownloads = btnClearDownloads;
        this.containerData = containerData;
        this.containerEmpty = containerEmpty;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
