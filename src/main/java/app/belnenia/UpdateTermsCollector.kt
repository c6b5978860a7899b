/*
 * Turns each Resource emitted by the update-terms flow into a new UpdateTermsServiceConditionState
 * and writes it to the view model's updateServiceTermsResponse, so Compose readers of that state
 * recompose. Loading replaces the state with a bare loading flag. Error carries the message, the
 * error code and any partial data. Success is split by the response code.
 */
package app.belnenia

import address.model.UpdateServiceTermsConditionData
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import com.galberio.mobile.android.util.Resource
import updateterms.model.UpdateTermsServiceConditionState

class UpdateTermsCollector(
    private val viewModel: AddAddressViewModel
) : FlowCollector<Resource<UpdateServiceTermsConditionData>> {
    override suspend fun emit(value: Resource<UpdateServiceTermsConditionData>) {
        val state: MutableState<UpdateTermsServiceConditionState> = viewModel.updateServiceTermsResponse
        when (value) {
            is Resource.Error -> {
                state.value = UpdateTermsServiceConditionState(
                    loading = false,
                    errorMessage = value.message,
                    errorCode = value.errorCode,
                    updateServiceTermsConditionData = value.data
                )
            }
            is Resource.Loading -> {
                state.value = UpdateTermsServiceConditionState(
                    loading = true
                )
            }
            is Resource.Success -> {
                // A Success without data returns early, so whatever state was set before, such as
                // loading = true, stays unchanged.
                val data = value.data ?: return
                val code: String? = data.code
                // Any code other than "0" is shown as an alert
                if (code == "0") {
                    state.value = UpdateTermsServiceConditionState(
                        error = false,
                        loading = false,
                        updateServiceTermsConditionData = data
                    )
                } else {
                    // A null code also ends up here, because only the exact string "0" counts as
                    // success; the Resource's message and errorCode are passed along.
                    state.value = UpdateTermsServiceConditionState(
                        error = true,
                        loading = false,
                        errorMessage = value.message,
                        errorCode = value.errorCode,
                        updateServiceTermsConditionData = data
                    )
                }
            }
        }
    }
}
