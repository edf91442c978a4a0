/*
 * Turns an upstream flow of settings DTO lists into a flow of single Settings, with
 * SettingsCollector keeping only each list's last entry.
 */
package app.data

import app.dto.SettingsDto
import com.tv.browser.open.common.model.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsFlow(private val upstream: Flow<List<SettingsDto>>) : Flow<Settings> {
    override suspend fun collect(collector: FlowCollector<Settings>) {
        upstream.collect(SettingsCollector(collector))
    }
}
