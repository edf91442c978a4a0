/*
 * Records downloads and their progress in the download table of the app database. saveRecord
 * creates the row when a download starts, and updatePosition and saveProgress later change it
 * through DAO update queries. Reads come back mapped by DownloadMapper, either as a one-off list
 * or as a flow wrapped in DownloadsFlow. Each call looks up the database instance from the
 * application.
 */
package app.data;

import android.app.Application;
import android.webkit.URLUtil;

import com.tv.browser.open.common.model.Downloads;
import com.tv.browser.open.database.AppDatabase;

import app.dto.DownloadDto;
import app.dto.DownloadMapper;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

public final class DownloadRepository implements app.repository.PlaybackRepository {

    public final Application application;

    public DownloadRepository(Application application) {
        this.application = application;
    }

    @Override
    public void clearProgress() {
        AppDatabase.Companion.getInstance(application).getDownloadDao().deleteAll();
    }

    @Override
    public void removeProgress(long id) {
        AppDatabase.Companion.getInstance(application).getDownloadDao().deleteById(id);
    }

    @Override
    public List<Downloads> getAllProgress() {
        final List<DownloadDto> downloadDtos = AppDatabase.Companion.getInstance(application).getDownloadDao().getAll();
        // The capacity is the DTO count when the result is a collection, or 10 otherwise.
        final List<Downloads> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(downloadDtos, 10));
        for (DownloadDto item : downloadDtos) {
            list.add(DownloadMapper.convertDto(item));
        }
        return list;
    }

    @Override
    public Flow<List<Downloads>> getProgress() {
        return new DownloadsFlow(AppDatabase.Companion.getInstance(application).getDownloadDao().observeAll());
    }

    @Override
    public void saveProgress(long currentPosition, long duration, boolean completed) {
        // No id is passed, so the DAO's updateState query alone decides which rows change.
        AppDatabase.Companion.getInstance(application).getDownloadDao().updateState(currentPosition, duration, completed);
    }

    @Override
    public void updatePosition(long id, long position) {
        // Passes the id and the new position to the DAO's updateRange query.
        AppDatabase.Companion.getInstance(application).getDownloadDao().updateRange(id, position);
    }

    @Override
    public void saveRecord(long id, String url, String contentDisposition, String mimetype, long contentLength) {
        final DownloadDto entity = new DownloadDto();
        entity.setDownloadId(id);
        entity.setUrl(url);
        entity.setFileTime(new java.util.Date().getTime());
        // Android's URLUtil guesses the file name from the URL, the Content-Disposition header and
        // the MIME type.
        entity.setFileName(URLUtil.guessFileName(url, contentDisposition, mimetype));
        entity.setFileSize(contentLength);
        // A new record starts as not completed, stored as the int 0, with nothing received.
        entity.setDownloadCompleted(0);
        entity.setReceivedSize(0L);
        entity.setMimeType(mimetype);
        AppDatabase.Companion.getInstance(application).getDownloadDao().insert(entity);
    }
}
