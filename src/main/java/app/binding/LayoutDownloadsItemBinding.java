package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tv.browser.open.presentation.view.IconButton;

/**
 * View binding of R.layout.layout_downloads_item, a row of the downloads list, built by
 * DownloadsAdapter from the views it looks up. DownloadItemFocusListener reads the same views under
 * the names of the row's roles: titleText (fileName), subtitleText (fileSize), infoText (time),
 * actionIcon (icon) and itemContainer (container).
 */
public final class LayoutDownloadsItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final IconButton btnDelete;
    public final ConstraintLayout container;
    public final ProgressBar downloadProgress;
    public final TextView fileName;
    public final TextView fileSize;
    public final ImageView icon;
    public final TextView time;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView infoText;
    public final ImageView actionIcon;
    public final ConstraintLayout itemContainer;

    public LayoutDownloadsItemBinding(ConstraintLayout rootView, IconButton btnDelete, ConstraintLayout container,
            ProgressBar downloadProgress, TextView fileName, TextView fileSize, ImageView icon, TextView time) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.container = container;
        this.downloadProgress = downloadProgress;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.icon = icon;
        this.time = time;
        this.titleText = fileName;
        this.subtitleText = fileSize;
        this.infoText = time;
        this.actionIcon = icon;
        this.itemContainer = container;
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
