/*
 * Suspend callback that records the cancel membership-recovery analytics event with the current
 * user data preference value, then returns Unit.
 */
package app.account.ui

import app.quatetor.AnalyticsEvent
import app.quatetor.MembershipRecoveryTracker
import kotlinx.coroutines.CoroutineScope
import quatetor.QuateTorState

internal class CancelEventLambda(
    private val state: QuateTorState
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        MembershipRecoveryTracker.trackEvent(
            AnalyticsEvent.E7_7_9_3_CANCEL,
            state.userDataPreference.value
        )
        return Unit
    }
}
