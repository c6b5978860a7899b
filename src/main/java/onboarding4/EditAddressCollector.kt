/*
 * Maps each Resource from the edit-address flow onto the view model's uiState as a new
 * EditAddressState2. A successful call is split again by the response body: code 0 means the
 * address was saved, and any other code is reported through the first entry of its error list.
 */
package onboarding4

import com.galberio.mobile.android.preferences.editaddress.domain.models.EditAddressData
import com.galberio.mobile.android.util.Resource
import app.editaddress.EditAddressState2 as EditAddressState
import kotlinx.coroutines.flow.FlowCollector
import app.support.ErrorMessageTables

class EditAddressCollector(private val viewModel: OnboardingViewModel) :
    FlowCollector<Resource<EditAddressData>> {
    override suspend fun emit(value: Resource<EditAddressData>) {
        when (value) {
            is Resource.Loading -> {

                viewModel.uiState.value =
                    EditAddressState(loading = true)
            }

            is Resource.Success -> {

                // A Success whose data is null writes nothing, so uiState keeps what the previous
                // emission set.
                value.data?.let { editAddressData ->

                    val responseCode = editAddressData.code

                    if (responseCode != null && responseCode == 0) {

                        viewModel.uiState.value =
                            EditAddressState(
                                editAddressResponse = editAddressData,
                                loading = false,
                                error = false
                            )
                    } else {

                        val errors = editAddressData.errors

                        // A non-zero code with a null or empty error list writes no state, so
                        // after a Loading emission uiState still shows loading.
                        if (!errors.isNullOrEmpty()) {

                            val errorCode =
                                ErrorMessageTables.getFirstErrorCode(errors)

                            viewModel.uiState.value =
                                EditAddressState(
                                    errorCode = errorCode,
                                    loading = false,
                                    error = true
                                )
                        }
                    }
                }
            }

            is Resource.Error -> {

                viewModel.uiState.value =
                    EditAddressState(
                        errorCode = value.errorCode,
                        loading = false,
                        error = true
                    )
            }
        }
    }
}
