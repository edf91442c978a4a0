package app.webview;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileOutputStream;

import app.component.ComponentProvider;
import app.repository.PlaybackRepository;
import com.tv.browser.open.R;
import common.util.BitmapUtils;
import logging.AppLogger;

/**
 * The page's OpenBrowser interface. DownloadHandler leaves blob: links to the page script that
 * BrowserWebView adds on each finished page: the script reads the blob as a data URL and hands it
 * here, where it is saved in the public Downloads folder, registered with DownloadManager as a
 * finished download and written to the downloads table, so that it shows in the downloads list.
 */
public final class BlobDownloadHandler {

    public final BrowserWebView webView;

    public BlobDownloadHandler(BrowserWebView browserWebView) {
        this.webView = browserWebView;
    }

    /** Called by the page script, on the JavaScript bridge's thread. */
    @JavascriptInterface
    public void takeBlobDownloadData(String dataUrl, String fileName, String url, String mimeType) {
        Context context = this.webView.getContext().getApplicationContext();
        try {
            byte[] data = Base64.decode(dataUrl.substring(dataUrl.indexOf(',') + 1), Base64.DEFAULT);
            // The link's download attribute names the file; without one it is guessed as for any
            // other download.
            String name = fileName == null ? "" : fileName.substring(fileName.lastIndexOf('/') + 1);
            if (name.isEmpty() || name.equals(".") || name.equals("..")) {
                name = URLUtil.guessFileName(url, null, mimeType);
            }
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            folder.mkdirs();
            File file = new File(folder, name);
            try (FileOutputStream output = new FileOutputStream(file)) {
                output.write(data);
            }
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            long downloadId = downloadManager.addCompletedDownload(name, context.getString(R.string.downloading_complete),
                    true, mimeType, file.getAbsolutePath(), data.length, true);
            PlaybackRepository repository = ((ComponentProvider) context).getComponent().getPlaybackRepository();
            repository.saveRecord(downloadId, url, "attachment; filename=\"" + name + "\"", mimeType, data.length);
            repository.updatePosition(downloadId, data.length);
            this.webView.post(() -> BitmapUtils.showToast(context, context.getString(R.string.downloading_complete)));
        } catch (Exception e) {
            AppLogger.error(e, "Failed to save blob download " + url);
            this.webView.post(() -> BitmapUtils.showToast(context, context.getString(R.string.failed_to_start_download)));
        }
    }
}
