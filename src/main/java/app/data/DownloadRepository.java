package app.data;

import android.app.Application;
import android.webkit.URLUtil;

import com.tv.browser.open.database.AppDatabase;

import app.dto.DownloadDto;
import app.dto.DownloadMapper;
import app.repository.DownloadRepositoryie;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Download records and their progress, stored through the download DAO.
 */
public final class DownloadRepository implements DownloadRepositoryie {

    public final Application application;

    public DownloadRepository(Application application) {
        this.application = application;
    }

    @Override
    public void clearProgress() {
        AppDatabase.Companion.getInstance(application).getDownloadDao().clearProgress();
    }

    @Override
    public void removeProgress(long id) {
        AppDatabase.Companion.getInstance(application).getDownloadDao().deleteProgress(id);
    }

    @Override
    public Object getAllProgress() {
        final List<DownloadDto> downloadDtos = AppDatabase.Companion.getInstance(application).getDownloadDao().getAllProgress();
        // The list is pre-sized to the number of rows, or to 10 if the size is unknown.
        final List list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(downloadDtos, 10));
        for (DownloadDto item : downloadDtos) {
            list.add(DownloadMapper.convertDto(item));
        }
        return list;
    }

    @Override
    public Object getProgress() {
        return new DownloadsFlow(AppDatabase.Companion.getInstance(application).getDownloadDao().observeProgress());
    }

    @Override
    public void saveProgress(long currentPosition, long duration, boolean completed) {
        // No id is passed here. Which rows get this position, duration and completed flag is
        // decided entirely by the DAO's update.
        AppDatabase.Companion.getInstance(application).getDownloadDao().updateProgress(currentPosition, duration, completed);
    }

    @Override
    public void updatePosition(long id, long position) {
        AppDatabase.Companion.getInstance(application).getDownloadDao().updatePosition(id, position);
    }

    @Override
    public void saveRecord(long id, String url, String contentDisposition, String mimetype, long contentLength) {
        final DownloadDto entity = new DownloadDto();
        entity.setDownloadId(id);
        entity.setUrl(url);
        entity.setFileTime(new java.util.Date().getTime());
        entity.setFileName(URLUtil.guessFileName(url, contentDisposition, mimetype));
        entity.setFileSize(contentLength);
        // A new record always starts as not completed with 0 bytes received. Progress is filled in
        // later through the update calls.
        entity.setDownloadCompleted(0);
        entity.setReceivedSize(0L);
        entity.setMimeType(mimetype);
        AppDatabase.Companion.getInstance(application).getDownloadDao().insert(entity);
    }
}
