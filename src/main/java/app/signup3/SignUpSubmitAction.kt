/*
 * Runs when sign-up is submitted: it reads the view model's form fields, syncs the marketing
 * opt-in when koreaLink is set, then takes the social or the email path. Each path launches an
 * opt-in analytics coroutine only when the marketing checkbox is shown, always launches its
 * creation event, builds a request from the field values plus the two text states, and passes it
 * with the country to onSignUpAction.
 */
package app.signup3

import androidx.compose.runtime.MutableState
import app.emailverification.SignUpViewModel
import app.nav.Logger2
import com.galberio.mobile.android.globalization.model.Country
import kotlinx.coroutines.CoroutineScope
import coroutines.CoroutineLauncher as h_2
import state.AgreementState
import state.MarketingPreferencesCbxState
import state.SignUpAction

class SignUpSubmitAction(
    val viewModel: SignUpViewModel,
    val isSocialSignUp: Boolean,
    val uiState: AgreementState,
    val scope: CoroutineScope,
    val nameState: MutableState<String>,
    val emailState: MutableState<String>,
    val country: Country,
) : () -> Unit {
    override fun invoke() {
        val agreements = viewModel.agreementTermState
        val phone = viewModel.phoneField
        val fullName = viewModel.fullNameField
        val username = viewModel.userNameField
        val email = viewModel.emailField
        val optIn = viewModel.marketingOptInStateFlow

        // Opt-in becomes the AND of agreements 5 and 6; for example, 5 checked and 6 unchecked
        // sets it to false.
        if (agreements.value.koreaLink) {
            viewModel.setMarketingOptIn(
                viewModel.isAgreementChecked(5) && viewModel.isAgreementChecked(6)
            )
        }

        if (isSocialSignUp) {
            Logger2.a("Social signup click").a()
            if (uiState.marketingPreferencesCbx) {
                // The cast assumes the opt-in flow holds a MarketingPreferencesCbxState whenever
                // the checkbox is shown.
                val flag = (optIn.value as MarketingPreferencesCbxState).isChecked
                h_2.launch(scope, null, null, SocialOptInAnalyticsLambda(flag), 3)
            }
            h_2.launch(scope, null, null, { SignUpScreenContent.SocialSignupCreationEventLambda()() }, 3)

            val request = viewModel.buildSocialSignUpRequest(
                phone.value.value,
                email.value.value,
                username.value.value,
                fullName.value.value,
                nameState.value,
                emailState.value,
                viewModel.placeholderTextAlias.value as String,
            )
            viewModel.onSignUpAction(SignUpAction.SocialSignUpUserAction(request), country)
        } else {
            if (uiState.marketingPreferencesCbx) {
                val flag = (optIn.value as MarketingPreferencesCbxState).isChecked
                h_2.launch(scope, null, null, EmailOptInAnalyticsLambda(flag), 3)
            }
            h_2.launch(scope, null, null, { SignUpScreenContent.ProfileCreationEventLambda()() }, 3)

            // Unlike the social request, this one includes the password and omits
            // placeholderTextAlias.
            val request = viewModel.buildSignUpRequest(
                phone.value.value,
                email.value.value,
                viewModel.passwordField.value.value,
                username.value.value,
                fullName.value.value,
                nameState.value,
                emailState.value,
            )
            viewModel.onSignUpAction(SignUpAction.SignUpUserAction(request), country)
        }
    }
}
