package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tv.browser.open.presentation.view.IconButton;

/**
 * View binding of R.layout.activity_delete_downloads, built by DeleteDownloadsActivity from the
 * views it looks up: the Yes and No buttons under the question.
 */
public final class DeleteDownloadsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final IconButton btnNo;
    public final IconButton btnYes;

    public DeleteDownloadsBinding(ConstraintLayout rootView, IconButton btnNo, IconButton btnYes) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
