/*
 * Runs the enrollment cancellation for a key and turns each emitted Resource into the view model's
 * details state. PreferencesStateCollector replaces detailsState on Loading and Error. A Success
 * with data records in isDeleting whether the deletion went through, then launches a preferences
 * reload in viewModelScope.
 */
package app.sysator

import app.emailalerts.preferences.PreferencesState
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class PreferenceFlowLoader(
    private val viewModel: PreferenceViewModel,
    private val key: String
) {
    suspend fun load() {
        val flow = viewModel.cancelEnrollmentUseCase(key)
        flow.collect(PreferencesStateCollector(viewModel))
    }

    class PreferencesStateCollector(
        private val viewModel: PreferenceViewModel
    ) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            val detailsState = viewModel.detailsState
            when (value) {
                is Resource.Success -> {
                    // A Success with null data changes nothing: there is no state update and no
                    // reload.
                    val response = value.data as PreferencesDataModel?
                    if (response != null) {
                        // A successful response can still carry errors, and only the first one's
                        // code is shown.
                        if (response.response.errors.isNotEmpty()) {
                            detailsState.value = PreferencesState(
                                error = true,
                                loading = false,
                                errorCode = response.response.errors[0].code
                            )
                            viewModel.isDeleting.value = false
                        } else {
                            viewModel.isDeleting.value = true
                        }
                        // The reload runs for both outcomes, so the shown preferences follow the
                        // service after a failed cancel too.
                        viewModel.viewModelScope.launch(
                            block = LoadPreferencesBlock(viewModel, null, false)
                        )
                    }
                }
                is Resource.Error -> {
                    detailsState.value = PreferencesState(
                        error = true,
                        loading = false,
                        errorCode = value.errorCode
                    )
                }
                is Resource.Loading -> {
                    // The loading state is built fresh, so any earlier response or error code is
                    // dropped until the next emission.
                    detailsState.value = PreferencesState(
                        loading = true
                    )
                }
            }
        }
    }
}
