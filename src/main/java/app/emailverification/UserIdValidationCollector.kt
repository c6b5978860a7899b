/*
 * Applies each emission of the user-id lookup to the view model. Loading sets the loading state. A
 * result either marks the id as verified or flags an existing account and raises error 20023.
 */
package app.emailverification

import app.nav.Logger2
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import app.signup.model.SignUpData
import state.SignUpState

class UserIdValidationCollector(
    private val viewModel: SignUpViewModel
) : FlowCollector<Resource<SignUpData>> {

    override suspend fun emit(resource: Resource<SignUpData>) {
        val errorState = viewModel.errorStateFlow
        val isVerified = viewModel.isVerifiedFlow

        when (resource) {
            is Resource.Loading -> {
                errorState.value = SignUpState(signUpData = null, loading = true)
            }

            is Resource.Error -> {
                // A failed lookup clears loading and still marks the id as verified.
                errorState.value = SignUpState(signUpData = null, loading = false)
                isVerified.value = true
            }

            is Resource.Success -> {
                errorState.value = SignUpState(signUpData = null, loading = false)

                val userIdValidation = resource.data
                // Null data only clears loading and leaves verification and the account flag
                // unchanged.
                if (userIdValidation != null) {
                    val userIdAvailable = userIdValidation.isUserIdAvailable
                    val tagValue = userIdAvailable.toString()

                    // The span is tagged with the availability as "true" or "false".
                    val span = Logger2.startSpan("Signup user id validation")
                    span.addTag("userIDAvailable", tagValue)
                    span.end()

                    if (!userIdAvailable) {
                        // The account flag is set before the error is handled.
                        viewModel.accountExistsFlow.value = true

                        viewModel.handleSignUpError(
                            Resource.Error(errorCode = "20023")
                        )
                    } else {
                        isVerified.value = true
                    }
                }
            }
        }
    }
}
