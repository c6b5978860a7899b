package app.cancel

import app.profile.session.DeleteSessionErrorHandler
import app.profile.session.DeleteSessionFlow
import app.screen.compose.DataStateHandler
import app.shipping2.SessionManager

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

internal class SessionLookupSuspend(private val viewModel: LabelCreatedViewModel) {
    suspend operator fun invoke() {
        val pwylSessionData =
            SessionManager.getInstance().sessionData
        val pwylSessionId =
            pwylSessionData?.minolinData?.find { it.createdBy == "MOBILE" }?.id
        pwylSessionId?.let {
            // Completion is routed through the error handler, then each emitted data state is
            // dispatched to the success, result or failure action.
            flow(DeleteSessionFlow(viewModel.eventTracker.privacyNotice, it, null))
                .onCompletion(DeleteSessionErrorHandler(3, null))
                .collect { resource ->
                    resource.data?.dataState?.let { dataState ->
                        DataStateHandler.handle(
                            dataState,
                            NoOpAction(),
                            SessionCallback(pwylSessionId, resource, 0),
                            SessionDeleteAction(resource, 0)
                        )
                    }
                }
        }

    }
}
