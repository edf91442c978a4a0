/*
 * A factory that the history Pager calls whenever it needs a paging source; each call returns a
 * new one from the history DAO.
 */
package app.data;

import androidx.paging.PagingSource;

import com.tv.browser.open.database.AppDatabase;

import app.dto.HistoryDto;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies a fresh paging source for the history pager
public final class HistoryDaoProvider extends Lambda<PagingSource<Integer, HistoryDto>>
        implements Function0<PagingSource<Integer, HistoryDto>> {

    public final HistoryRepository repository;

    public HistoryDaoProvider(HistoryRepository repository) {
        super(0);
        this.repository = repository;
    }

    @Override
    public PagingSource<Integer, HistoryDto> invoke() {
        // A new source on each call matters because Paging replaces an invalidated source by
        // calling this factory again. The database is reached through the owning repository's
        // application.
        return AppDatabase.Companion.getInstance(repository.application).getHistoryDao().pagedHistory();
    }
}
