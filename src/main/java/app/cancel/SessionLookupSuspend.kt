/*
 * Deletes the session entry created by MOBILE, if there is one, and passes each outcome to
 * DataStateHandler.
 */
package app.cancel

import app.profile.session.DeleteSessionErrorHandler
import app.profile.session.DeleteSessionFlow
import app.screen.compose.DataStateHandler
import app.shipping2.SessionManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

internal class SessionLookupSuspend(private val viewModel: LabelCreatedViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pwylSessionData =
            SessionManager.getInstance().sessionData
        val pwylSessionId =
            pwylSessionData?.minolinData?.find { it.createdBy == "MOBILE" }?.id
        pwylSessionId?.let {
            // Exceptions from the delete flow go to DeleteSessionErrorHandler. Each emitted
            // resource with a data state is dispatched with NoOpAction, a SessionCallback holding
            // the session id, and SessionDeleteAction in mode 0, which logs the error code and
            // message.
            DeleteSessionFlow(viewModel.eventTracker.privacyNotice, it).asFlow()
                .catch { e -> with(DeleteSessionErrorHandler()) { handle(e) } }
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
