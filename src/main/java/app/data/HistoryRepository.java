/*
 * Reads and writes browsing history in the history table. getHistory pages through the table with
 * a Paging Pager whose sources come from HistoryDaoProvider, and wraps the paged flow in
 * HistoryFlow. getAll wraps the DAO's recent-row flow in HistoryFlowMapper, and getRecent returns
 * the DAO's count flow as it is.
 */
package app.data;

import android.app.Application;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import com.tv.browser.open.common.model.History;
import com.tv.browser.open.common.model.HistoryType;
import com.tv.browser.open.database.AppDatabase;

import app.dto.HistoryDto;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

public final class HistoryRepository implements app.repository.HistoryRepository {

    public final Application application;

    public HistoryRepository(Application application) {
        this.application = application;
    }

    @Override
    public void clearHistory() {
        AppDatabase.Companion.getInstance(application).getHistoryDao().clear();
    }

    @Override
    public Flow<PagingData<History>> getHistory(PagingConfig config) {
        // The null initial key lets the paging source choose where the first page starts.
        return new HistoryFlow(
                new Pager<>(
                        config,
                        null,
                        new HistoryDaoProvider(this)
                ).getFlow()
        );
    }

    @Override
    public void addHistory(String title, String url, String faviconUrl, HistoryType historyType) {
        final HistoryDto entity = new HistoryDto();
        entity.setUrl(url);
        // A missing title is stored as an empty string.
        entity.setTitle(title == null ? "" : title);
        entity.setTime(new java.util.Date().getTime());
        // No favicon bitmap is stored here; only the icon URL is kept.
        entity.setFavicon(null);
        entity.setFavIconUrl(faviconUrl);
        // New entries are always recorded as non-incognito.
        entity.setIncognito(false);
        // The type is stored by its enum constant name, so renaming a constant changes the text
        // that is written.
        entity.setItemType(historyType.name());

        AppDatabase.Companion.getInstance(application).getHistoryDao().insert(entity);
    }

    @Override
    public void deleteHistory(History history) {
        AppDatabase.Companion.getInstance(application).getHistoryDao().deleteById(history.getId());
    }

    @Override
    public Flow<Integer> getRecent() {
        return AppDatabase.Companion.getInstance(application).getHistoryDao().observeCount();
    }

    @Override
    public Flow<List<History>> getAll() {
        return new HistoryFlowMapper(
                AppDatabase.Companion.getInstance(application).getHistoryDao().observeRecent()
        );
    }
}
