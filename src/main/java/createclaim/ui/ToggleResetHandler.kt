package createclaim.ui

import app.claims.tracking.ClaimsSubmissionAnalyticsUtil
import androidx.compose.runtime.MutableState
import app.claims3.AnalyticsEvent

/**
 * Kind 0 flips a Boolean state and may log an analytics event; any other kind clears a String
 * state.
 */
class ToggleResetHandler(
    val state: MutableState<Any?>,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        if (kind == 0) {
            arg as Boolean
            // The value is read before flipping, so the event below is tracked only on the
            // off-to-on change.
            val previousValue = state.value as Boolean

            if (!previousValue) {
                // Tracked only when the state was off before the toggle
                ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(
                    AnalyticsEvent.E8_18_4_11_CLAIM_SUBMISSION_LOST_STEP1_ISSUE_DROPDOWN,
                    null,
                    null
                )
            }
            // Toggle the state value
            state.value = !(state.value as Boolean)
        } else {
            arg as String
            // Reset the string state to empty
            state.value = ""
        }
    }
}
