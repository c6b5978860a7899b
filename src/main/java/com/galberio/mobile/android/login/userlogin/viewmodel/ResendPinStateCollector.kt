/*
 * Turns each Resource from the resend pin flow into a new ResendEmailVerificationState written to
 * the view model's _resendPinState, so observers get one whole replacement per event.
 */
package com.galberio.mobile.android.login.userlogin.viewmodel

import com.galberio.mobile.android.login.userlogin.model.ResendEmailVerificationPinResponse
import com.galberio.mobile.android.login.userlogin.repository.ResendEmailVerificationState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class ResendPinStateCollector(private val model: VerifyEmailViewModel) :
    FlowCollector<Resource<ResendEmailVerificationPinResponse?>> {
    override suspend fun emit(value: Resource<ResendEmailVerificationPinResponse?>) {
        when (value) {
            is Resource.Error -> {
                val errorCode = value.errorCode
                // The error state drops any earlier response, because its response field reverts
                // to the default empty object.
                model._resendPinState.value =
                    ResendEmailVerificationState(error = true, errorCode = errorCode)
            }

            is Resource.Loading -> {
                // Loading clears the previous error flag and errorCode, since every other field
                // resets to its default.
                model._resendPinState.value =
                    ResendEmailVerificationState(loading = true)
            }

            is Resource.Success -> {
                // A successful result without data leaves the state unchanged
                value.data?.let {
                    model._resendPinState.value =
                        ResendEmailVerificationState(response = it)
                }
            }
        }
    }
}
