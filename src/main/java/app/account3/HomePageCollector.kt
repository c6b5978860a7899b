/*
 * Requests the home page through repository.setValue, passing the enrollment token and a fixed
 * page label. Each Resource the flow emits is mapped onto fetchEnrollmentsWithText and onto the
 * view model's loading flag. A Success is handed to processSuccess together with whether secondary
 * data is already loaded.
 */
package app.account3

import com.galberio.mobile.android.tracking.home.model.HomeState
import com.galberio.mobile.android.util.Resource
import app.support.AppConfig
import kotlinx.coroutines.flow.FlowCollector

internal class HomePageCollector(private val viewModel: HomeViewModel) {
    suspend fun collect() {
        viewModel.repository.setValue(
            viewModel.enrollmentToken, "Android-Home-Page"
        ).collect(HomeStateEmitter(viewModel))
    }

    private class HomeStateEmitter(
        private val viewModel: HomeViewModel
    ) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            val state = viewModel.fetchEnrollmentsWithText
            when (value) {
                is Resource.Error -> {
                    val errorCode = value.errorCode
                    val message = value.message
                    val homeState = HomeState(
                        isLoading = false,
                        isError = true,
                        errorCode = errorCode,
                        errorMessage = message
                    )
                    state.value = homeState
                    // An error clears AppConfig.suppressLoadingState, so the next Loading emission
                    // shows the loading state again.
                    AppConfig.suppressLoadingState = false
                    viewModel.setLoading(loading = false)
                }

                is Resource.Loading<*> -> {
                    // While suppressLoadingState is set, the previous home state stays on screen,
                    // but setLoading still reports true.
                    if (!AppConfig.suppressLoadingState) state.value = HomeState(isLoading = true)
                    viewModel.setLoading(loading = true)
                }

                is Resource.Success<*> -> {
                    viewModel.setLoading(loading = false)
                    // Loading is cleared before processSuccess runs, so the flag is already false
                    // while the success data is handled.
                    viewModel.processSuccess(value, viewModel.isSecondaryDataLoaded.value)
                }
            }
        }
    }
}
