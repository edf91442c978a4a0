package app.profile.history

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/**
 * Returns the repository's count of stored entries as a flow; observers see its later updates without
 * calling again.
 */
suspend fun observeHistoryDataSizeContinuation(viewModel: HistoryViewModel): Flow<Int> {
    return viewModel.historyRepository.getRecent()
}

/** The history size as a flow, as the block that HistoryViewModel observes through launchSafely. */
class ObserveHistoryDataSizeContinuation(private val viewModel: HistoryViewModel, completion: Continuation<*>?) : suspend () -> Flow<Int> {
    override suspend fun invoke(): Flow<Int> = observeHistoryDataSizeContinuation(viewModel)
}
