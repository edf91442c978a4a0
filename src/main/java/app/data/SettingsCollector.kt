package app.data

import app.dto.SettingsDto
import app.dto.SettingsMapper
import com.tv.browser.open.common.model.Settings
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only the last mapped model is emitted; an empty list emits nothing.
 */
class SettingsCollector(private val collector: FlowCollector<Settings>) : FlowCollector<List<SettingsDto>> {
    override suspend fun emit(dtos: List<SettingsDto>) {
        val models = dtos.map { dto -> SettingsMapper.convertDto(dto) }
        val last = models.lastOrNull() ?: return
        collector.emit(last)
    }
}
