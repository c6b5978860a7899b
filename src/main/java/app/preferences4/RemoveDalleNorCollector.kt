package app.preferences4

import app.core.RemoveDalleNorState
import app.hold.HoldErrorReporter
import app.screen.compose.DataState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.CoroutineScope
import selrirel.async.StateHolder

/**
 * Removes the hold [vacationNumber] of the signed-in user's enrollment and keeps each state of the
 * call (loading, the answer, an error) in the view model's [RemoveDalleNorViewModel.loadState].
 */
class RemoveDalleNorCollector(
    private val viewModel: RemoveDalleNorViewModel,
    private val vacationNumber: String,
    private val locale: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.removeDalleNorUseCase.fetchEnrollment(viewModel.enrollmentNumber, vacationNumber, locale).collect { value ->
            val data = value.data ?: return@collect
            viewModel.removeDalleNorState.value = StateHolder(RemoveDalleNorState().also {
                it.dataState = data.dataState
                data.response?.let { response -> it.response = response }
                it.errorCode = value.errorCode
                it.message = value.message
            })
            val message = data.response?.response?.message
            // A non-empty message other than "SUCCESS" is the service refusing the removal.
            if (value is Resource.Error || (data.dataState == DataState.SUCCESS && message != "SUCCESS" && !message.isNullOrEmpty())) {
                HoldErrorReporter.reportRemoveDalleNorError(null, value.errorCode ?: "", value.message ?: "")
            }
        }
    }
}
