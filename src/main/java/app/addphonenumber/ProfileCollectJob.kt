/*
 * Collects the profile flow from getProfileNumberUseCase and turns each Resource into a new
 * RequestOptions in the view model's _uiState. A Success counts as an error when its response
 * status carries errors. In that case, only the first error code is kept.
 */
package app.addphonenumber

import app.settings5.RequestOptions
import app.support.ErrorMessageTables
import com.galberio.mobile.android.util.Resource

class ProfileCollectJob(val viewModel: PinVerificationViewModel) {
    
    suspend fun run() {
        viewModel.getProfileNumberUseCase().collect { result ->
            when (result) {
                is Resource.Error -> viewModel._uiState.value = RequestOptions(
                    isLoading = false,
                    errorCode = result.errorCode,
                    message = result.message,
                    data = result.data
                )
                is Resource.Success -> {
                    // A Success with null data skips only this emission and leaves _uiState as it
                    // was. Collection of later emissions goes on.
                    val responseData = result.data ?: return@collect
                    val status = responseData.responseStatus
                    // A null status and an empty error list both count as success.
                    if (status != null && status.errors.isNotEmpty()) {
                        viewModel._uiState.value = RequestOptions(
                            isLoading = false,
                            errorCode = ErrorMessageTables.getFirstErrorCode(status.errors),
                            message = result.message
                        )
                    } else {
                        viewModel._uiState.value = RequestOptions(
                            isLoading = false,
                            data = result.data
                        )
                    }
                }
                is Resource.Loading -> viewModel._uiState.value = RequestOptions(isLoading = true)
            }
        }
    }
}
