package profile.ui

import app.settings5.RequestOptions
import app.support.ErrorMessageTables
import com.galberio.mobile.android.util.Resource

/**
 * Reads the profile through the view model's cookie provider and writes each emitted resource as a
 * new RequestOptions into profileUiState. A success is split by its response status: no status or
 * an empty error list keeps the data, otherwise the first error code and the message are kept
 * without data.
 */
class ReadProfileAction(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke(){
        viewModel.apply {
            // Suspends until the provider's flow completes.
            getProfileNumberUseCase().collect{resource ->
                when(resource){
                    is Resource.Loading->{
                        profileUiState.value = RequestOptions(isLoading = true)
                    }
                    is Resource.Success->{
                        // A success with null data writes nothing, so profileUiState stays at the
                        // loading value.
                        resource.data?.let{readProfileResponse->
                            val responseStatus = readProfileResponse.responseStatus
                            // A missing response status is treated like a reply without errors.
                            if(responseStatus == null || responseStatus.errors.isEmpty()) {
                                profileUiState.value =
                                    RequestOptions(
                                        isLoading = false,
                                        data = resource.data,
                                    )
                            }else{
                                val errorCode = ErrorMessageTables.getFirstErrorCode(responseStatus.errors)
                                profileUiState.value =
                                    RequestOptions(
                                        isLoading = false,
                                        message = resource.message,
                                        errorCode = errorCode,
                                    )
                            }
                        }
                    }
                    is Resource.Error->{
                        // An error keeps whatever data the resource carries alongside its message
                        // and code.
                        profileUiState.value =
                            RequestOptions(
                                isLoading = false,
                                message = resource.message,
                                errorCode = resource.errorCode,
                                data = resource.data
                            )
                    }
                }
            }
        }
    }
}
