/*
 * Handles a successful email fetch. It logs a success analytics event in the stored scope,
 * serializes the fetch response to JSON with Jackson, and navigates to the email screen with that
 * JSON as the route argument.
 */
package app.ui2

import addaddress.AddAddressUserEvent
import addaddress.AddAddressUserState
import androidx.navigation.NavController
import app.enrollment.state.GetEmailState
import app.quatetor.AnalyticsEvent
import app.quatetor.MembershipRecoveryTracker
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FetchEmailSuccessAction(
    val scope: CoroutineScope,
    val getEmailState: GetEmailState,
    val state: AddAddressUserState,
    val event: AddAddressUserEvent,
    val navController: NavController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scope.launch {
            MembershipRecoveryTracker.logEvent(
                AnalyticsEvent.E7_7_10_1_FETCH_EMAIL_SUCCESS_ADD,
                state.analyticsParams.value
            )
        }
        // With no response the analytics event is still logged, but nothing is cleared and no
        // navigation happens.
        getEmailState.getEmailResponse?.let {
            val objectMapper = jacksonObjectMapper()
            val json = objectMapper.writeValueAsString(it)

            // Only a "signUp" origin clears the email and add-address state, and this happens
            // before navigating; other origins keep both.
            if (state.addAddressInitialValue.addressComeFrom == "signUp") {
                event.resetEmailState()
                event.clearAddAddressState()
            }
            // Navigation options come from NavOptionsLambda case 0, which receives the same state
            // and controller.
            navController.navigate(
                MembershipDetailsDestination.QuateTorEmailScreen(json),
                NavOptionsLambda(0, state, navController)
            )
        }
    }
}
