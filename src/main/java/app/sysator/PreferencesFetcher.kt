/*
 * Reads preferences for a user and source and applies each result to the view model. On Success
 * the alert destinations are cleared and rebuilt from the response, the preferences update runs,
 * and the verification state holds the response. Error is surfaced only while the view model's
 * isLoading flag is on, and Loading sets a bare loading state.
 */
package app.sysator

import app.emailalerts.preferences.PreferencesState
import app.nav.Logger2 as Logger
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class PreferencesFetcher(
    private val viewModel: PreferenceViewModel,
    private val userId: String,
    private val sourceId: String
) {
    suspend fun fetch() {
        val flow = viewModel.preferenceDetailsUseCase(userId, sourceId)
        flow.collect(PreferencesFetchCollector(viewModel))
    }

    class PreferencesFetchCollector(
        private val viewModel: PreferenceViewModel
    ) : FlowCollector<Resource<*>> {

        override suspend fun emit(value: Resource<*>) {
            val alertDestinations = viewModel.alertDestinations
            when (value) {
                is Resource.Success -> {
                    Logger.log("GET Preferences API Success").send()

                    val updatedList = mutableListOf<AlertDestinationDetailsItem>()
                    // Clearing first makes the emptiness check below pass, so
                    // handlePreferencesResult rebuilds the destinations from this response instead
                    // of keeping the old list.
                    alertDestinations.value = updatedList

                    if (alertDestinations.value.isEmpty()) {
                        viewModel.handlePreferencesResult(value)
                    }

                    val response = value.data as PreferencesDataModel?
                    viewModel.applyPreferencesUpdate(response, stop = true)

                    viewModel.verificationState.value = PreferencesState(
                        error = false,
                        loading = false,
                        response = response
                    )
                }
                is Resource.Error -> {
                    Logger.log("GET Preferences API Failure").send()

                    // When isLoading is false, a failed read leaves the verification state as it
                    // was, so the screen keeps showing its previous state.
                    val stopSpinnerCatastrophe = viewModel.isLoading.value
                    if (stopSpinnerCatastrophe) {
                        viewModel.verificationState.value = PreferencesState(
                            error = true,
                            loading = false,
                            errorCode = value.errorCode
                        )
                    }
                }
                is Resource.Loading -> {
                    // This state is built with defaults only, so an earlier response is not kept
                    // while loading.
                    viewModel.verificationState.value = PreferencesState(
                        loading = true
                    )
                }
            }
        }
    }
}
