/*
 * Maps each emission of the sign-up request flow onto the view model's error state flow. Loading
 * sets the loading state, and errors go to the view model's sign-up error handler. A success is
 * split by its response code into either a completed sign-up or a reported failure whose first
 * error code is also logged.
 */
package app.emailverification

import app.nav.Logger2
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import app.signup.model.SignUpData
import app.support.ErrorMessageTables
import state.SignUpState

class SignUpResultCollector(
    private val viewModel: SignUpViewModel,
    private val isSocialLogin: Boolean
) : FlowCollector<Resource<SignUpData>> {

    override suspend fun emit(resource: Resource<SignUpData>) {
        val errorState = viewModel.errorStateFlow

        when (resource) {
            is Resource.Loading -> {
                errorState.value = SignUpState(
                    signUpData = null,
                    loading = true
                )
            }

            is Resource.Error -> {
                viewModel.handleSignUpError(resource)
            }

            is Resource.Success -> {
                val signUpData = resource.data

                // A success without data is reported as error code "-1", and nothing further runs.
                if (signUpData == null) {
                    errorState.value = SignUpState(loading = false, errorCode = "-1")
                    return
                }

                val responseCode = signUpData.responseCode
                val errorResponse = signUpData.errorResponse

                // A response code of 0 means success: the loading flag is set and the data is
                // published. A nonzero code with an empty error list changes no state.
                if (responseCode == 0) {
                    // Success
                    viewModel.isLoadingState.value = true
                    errorState.value = SignUpState(
                        signUpData = signUpData,
                        loading = false
                    )
                } else if (errorResponse.errors.isNotEmpty()) {
                    val firstErrorCode = ErrorMessageTables.getFirstErrorCode(errorResponse.errors)

                    viewModel.handleSignUpError(
                        Resource.Error(errorCode = firstErrorCode)
                    )

                    val flowLabel = "Signup failure isSocialLogin $isSocialLogin"
                    val message = "Error API to $flowLabel $firstErrorCode"

                    // Non-numeric codes log as -1; for example "20023" logs 20023 but "E12" logs
                    // -1.
                    val errorNumericCode =
                        if (firstErrorCode.toIntOrNull() != null) {
                            firstErrorCode.toInt()
                        } else {
                            -1
                        }
                    Logger2.logError(errorNumericCode, message)
                }
            }
        }
    }
}
