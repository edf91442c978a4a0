/*
 * Stores browser tab states in the AppDatabase tab table: save deletes every row before inserting
 * each tab as a DTO, so a save replaces the stored tabs rather than merging, and getTabs converts
 * rows back.
 */
package app.data

import android.app.Application
import app.dto.covertDto
import app.dto.toDto
import app.repository.TabRepository
import com.tv.browser.open.common.model.WebTabState
import com.tv.browser.open.database.AppDatabase

internal class WebTabStateRepositoryImpl(private val application: Application) : TabRepository {

    override fun clearTabs() {
        AppDatabase.getInstance(application).tabStateDao.deleteAll()
    }

    override suspend fun save(tabs: List<WebTabState>) {
        clearTabs()
        tabs.forEach {
            AppDatabase.getInstance(application).tabStateDao.insert(it.toDto())
        }
    }

    override fun getTabs(): List<WebTabState> =
        AppDatabase.getInstance(application).tabStateDao.getTabs()
            .map { it.covertDto() }
}
