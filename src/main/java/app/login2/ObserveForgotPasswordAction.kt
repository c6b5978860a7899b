/*
 * Collects the reset status flow of the view model's repository and turns each Resource into a
 * ResetPasswordState on formState. A success with any other response code also stores a
 * TempUserData from the current user name field.
 */
package app.login2

import androidx.lifecycle.viewModelScope

import app.resetpassword.ResetPasswordState

import com.galberio.mobile.android.login.userlogin.model.TempUserData
import com.galberio.mobile.android.util.Resource

import kotlinx.coroutines.launch

class ObserveForgotPasswordAction(
        private val viewModel: ForgotPasswordViewModel
    ) {
        /**
         * Suspends for as long as the status flow emits.
         */
        suspend operator fun invoke() {
            viewModel.repository.observeResetStatus().collect { result ->
                val formState = viewModel.formState
                when (result) {
                    is Resource.Loading -> {
                        formState.value = ResetPasswordState(loading = true)
                    }

                    is Resource.Success -> {
                        // Both 83 and 65 are shown with the error code "65".
                        if (result.data?.responseCode == 83 || result.data?.responseCode == 65) {
                            formState.value = ResetPasswordState(
                                error = true,
                                loading = false,
                                errorCode = "65"
                            )
                        } else {
                            formState.value = ResetPasswordState(
                                error = false,
                                loading = false,
                                apiResponse = result.data
                            )
                            // The user name comes from the field's current value; the second value
                            // is always "".
                            val tempUserData = TempUserData(viewModel.userNameField.value.value,"")
                            viewModel.viewModelScope.launch {
                                viewModel.saveTempData(tempUserData)
                            }
                        }
                    }

                    is Resource.Error -> {
                        // checkResetStatus is called before the error state is set.
                        viewModel.repository.checkResetStatus()
                        formState.value = ResetPasswordState(
                            error = true,
                            loading = false,
                            errorCode = result.errorCode
                        )
                    }
                }
            }
        }
    }
