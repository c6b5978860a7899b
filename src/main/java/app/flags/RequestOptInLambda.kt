/*
 * Sends the user id and auth code to the text-notifications repository and turns each emitted
 * Resource into a new formState on the view model. A success with a non-empty response code also
 * stores that code, sets responseStatus from a fixed set of codes and records the entered number.
 * invoke suspends until the repository flow completes.
 */
package app.flags

import app.emailalerts.SDMResponseState as SdmResponseState
import sms.PhoneFormViewModelState
import com.galberio.mobile.android.util.Resource

/**
 * Request OptIn
 *
 * @param userId - phone Number
 */
class RequestOptInLambda(private val viewModel : PhoneAlertViewModel, private val userId : String, private val authCode : String) {
    suspend operator fun invoke() {
        // Every emission replaces formState wholesale, so the last one collected decides what the
        // form shows.
        viewModel.textNotificationsRepository.saveKeyValue(userId, authCode).collect { res ->
            when (res) {
                is Resource.Error -> viewModel.formState.value = SdmResponseState(isLoading = false, message = res.errorCode)
                is Resource.Loading -> viewModel.formState.value = SdmResponseState(isLoading = true)
                is Resource.Success -> {
                    val eNum = res.data?.responseCode
                    // A success whose response code is null or empty is treated like an error,
                    // using the result's errorCode as the message.
                    if (eNum != null && eNum.length > 0) {
                        viewModel.enrollmentNumberText.value = eNum
                        // Only these five codes map to a named state; for example "926" gives
                        // OPT_IN_PENDING, while any other value, including null, falls to
                        // NO_RESPONSE.
                        viewModel.responseStatus = when(viewModel.enrollmentNumberTextAlias.value) {
                            "920" -> PhoneFormViewModelState.OPT_IN_COMPLETE
                            "926" -> PhoneFormViewModelState.OPT_IN_PENDING
                            "925" -> PhoneFormViewModelState.OPTED_OUT
                            "000" -> PhoneFormViewModelState.OPT_IN_INITIATED
                            "919" -> PhoneFormViewModelState.NO_NUMBER_ASSOCIATED
                            else -> {
                                PhoneFormViewModelState.NO_RESPONSE
                            }
                        }
                        viewModel.enteredNumber = userId
                        viewModel.formState.value = SdmResponseState(false, isLoading = false, message = "", success = res.data)
                    } else {
                        viewModel.formState.value = SdmResponseState(isLoading = false, message = res.errorCode)
                    }
                }
            }
        }
    }
}
