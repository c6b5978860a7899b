/*
 * Collects the preference-details flow and maps each Resource emission onto view model state.
 * Loading sets a loading detailsState, Error sets an error detailsState, and Success hands the
 * data to the view model. A new collector is built on each run and carries the refresh flag
 * through to applyPreferencesUpdate.
 */
package app.sysator

import app.nav.Logger2
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.util.Resource
import app.emailalerts.preferences.PreferencesState
import kotlinx.coroutines.flow.FlowCollector

class LoadPreferencesBlock(
    private val viewModel: PreferenceViewModel,
    private val refresh: Boolean
) {
    suspend fun run() {
        viewModel.preferenceDetailsUseCase.invoke().collect(LoadPreferencesCollector(viewModel, refresh))
    }

    class LoadPreferencesCollector(
        private val viewModel: PreferenceViewModel,
        private val refresh: Boolean
    ) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            when (value) {
                is Resource.Success<*> -> {
                    Logger2.event("GET Preferences API Success").log()
                    // The full result is handled only while no alert destinations are loaded yet,
                    // whereas applyPreferencesUpdate below runs on every success.
                    if (viewModel.alertDestinations.value.isEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        viewModel.handlePreferencesResult(value as Resource<PreferencesDataModel>)
                    }
                    viewModel.applyPreferencesUpdate(value.data as PreferencesDataModel?, refresh)
                }

                is Resource.Error<*> -> {
                    Logger2.event("GET Preferences API Failure").log()
                    // An error replaces detailsState only while isLoading is true; otherwise the
                    // current state stays as it is.
                    if (viewModel.isLoading.value) {
                        viewModel.detailsState.value = PreferencesState(error = true, loading = false, errorCode = value.errorCode)
                    }
                }

                is Resource.Loading -> {
                    viewModel.detailsState.value = PreferencesState(loading = true)
                }
            }
        }
    }
}
