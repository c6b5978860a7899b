/*
 * Validates the entered email on submit and then either requests an activation code or shows an
 * error. It reads the text from the shared input state and picks the first failing check. On
 * success it logs a next event and calls sendActivationCode with the input and the membership
 * uuid. On failure it passes the string resource id to displayInputErrors.
 */
package app.account.ui

import androidx.compose.runtime.MutableState
import app.activation.ActivationCodeRequest
import app.talvetra.containsPlusOrPercent
import app.quatetor.AnalyticsEvent
import app.quatetor.MembershipRecoveryTracker
import strings.StringUtils2
import com.galberio.mobile.android.core.model.InputWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.util.Patterns
import quatetor.QuateTorState

internal class InputSubmitAction(
    private val originalValue: String,
    private val scope: CoroutineScope,
    private val viewModel: QuateTorState,
    private val inputState: MutableState<InputWrapper>
) : () -> Unit {

    override fun invoke() {
        val input = inputState.value.value
        val errorMsgRes = when {
            StringUtils2.isBlank(input) ->
                R.string.membership_easy_recover_submission_error_msg_empty_input_text

            input == "NOVAL" -> null

            containsPlusOrPercent(input) ->
                R.string.membership_easy_recover_email_error_invalid_characters

            !Patterns.EMAIL_ADDRESS.matcher(input).matches() ->
                R.string.membership_easy_recover_email_error_wrong_format

            originalValue.isNotEmpty() && input != originalValue ->
                R.string.membership_easy_recover_email_error_mismatch

            else -> null
        }
        if (errorMsgRes == null) {
            scope.launch {
                MembershipRecoveryTracker.trackEvent(
                    AnalyticsEvent.E7_7_9_2_NEXT,
                    viewModel.userDataPreference.value
                )
            }
            // This call sits outside the launch, so it runs at once without waiting for the
            // tracking coroutine.
            viewModel.sendActivationCode(
                ActivationCodeRequest(
                    email = input,
                    uuid = viewModel.membershipResponse.uuid
                )
            )
        } else {
            viewModel.displayInputErrors(errorMsgRes)
        }
    }
}
