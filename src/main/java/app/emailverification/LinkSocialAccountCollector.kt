/*
 * Turns each emission of the social-account link flow into a new sign-up state on the view model's
 * error state flow: loading, failure with the error code, or success carrying the startup model.
 * Failures and successes each record a tracing span, and failures are also logged. A Google link
 * also stores login credentials taken from app configuration.
 */
package app.emailverification

import app.nav.Logger2
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import app.support.AppConfig
import app.login.ui3.SocialProvider
import state.SignUpState

class LinkSocialAccountCollector(
    private val viewModel: SignUpViewModel,
    private val socialProvider: SocialProvider
) : FlowCollector<Resource<StartupModel>> {

    override suspend fun emit(value: Resource<StartupModel>) {
        handleResource(value)
    }

    suspend fun handleResource(resource: Resource<StartupModel>) {
        val errorState = viewModel.errorStateFlow

        when (resource) {
            is Resource.Loading -> {
                errorState.value = SignUpState(
                    signUpData = null,
                    loading = true
                )
            }

            is Resource.Error -> {
                val span = Logger2.startSpan("Link social account failure")
                span.end()

                val message = resource.message.orEmpty()
                val rawErrorCode = resource.errorCode

                // A missing or non-numeric code is logged as 0; for example "abc" becomes 0. The
                // state below still keeps the raw string.
                val errorCode = rawErrorCode?.toIntOrNull() ?: 0
                Logger2.logError(errorCode, message)

                errorState.value = SignUpState(
                    loading = false,
                    errorCode = resource.errorCode
                )
            }

            is Resource.Success -> {
                val span = Logger2.startSpan("Link social account success")
                span.end()

                // Only Google links store credentials; other providers go straight to the success
                // state.
                if (socialProvider == SocialProvider.GOOGLE) {
                    viewModel.loginUseCase.storeCredentials(
                        username = AppConfig.loginKey,
                        encryptedPassword = AppConfig.loginValue
                    )
                }

                val startupModel = resource.data
                errorState.value = SignUpState(
                    signUpData = null,
                    loading = false,
                    loginResponse = startupModel
                )
            }
        }
    }
}
