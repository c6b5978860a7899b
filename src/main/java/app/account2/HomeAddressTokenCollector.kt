/*
 * Requests the home page's address token for one screen and mirrors the request's progress into
 * the view model's home status. load suspends while the returned flow is collected. Each Resource
 * emission becomes a fresh HomeState: loading, the response, or an error with its message and
 * code.
 */
package app.account2

import com.galberio.mobile.android.tracking.home.model.HomeState
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.tracking.home.model.HomePageAddressTokenResponse
import kotlinx.coroutines.flow.Flow

class HomeAddressTokenCollector(
    private val viewModel: AccountViewModel,
    private val screenName: String
) {

    suspend fun load() {
        // The settings store's setValue is the home page's address-token request (HomeRepository).
        @Suppress("UNCHECKED_CAST")
        (viewModel.repository.setValue(
            screenName, "Android-Home-Page"
        ) as Flow<Resource<HomePageAddressTokenResponse>>).collect { result ->
            when (result) {
                is Resource.Success -> {
                    // Because each emission builds a new HomeState, the error fields take their
                    // defaults here, so an earlier failure is cleared once a success arrives.
                    viewModel.homeStatus.value = HomeState(
                        loading = false,
                        homeResponse = result.data
                    )
                }

                is Resource.Error -> {
                    viewModel.homeStatus.value = HomeState(
                        loading = false,
                        error = true,
                        errorMessage = result.message,
                        errorCode = result.errorCode
                    )
                }

                is Resource.Loading -> {
                    viewModel.homeStatus.value = HomeState(loading = true)
                }
            }
        }
    }
}
