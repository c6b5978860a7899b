package app.account2

import com.galberio.mobile.android.tracking.home.model.HomeState
import com.galberio.mobile.android.util.Resource

class HomeAddressTokenCollector(
    private val viewModel: AccountViewModel,
    private val screenName: String
) {

    /**
     * Suspends until the token flow completes, and each emission replaces homeState wholesale.
     */
    suspend fun load() {
        viewModel.repository.getHomePageAddressToken(
            screenName, "Android-Home-Page"
        ).collect { result ->
            when (result) {
                is Resource.Success -> {
                    // A fresh HomeState per emission also drops any earlier error flags.
                    viewModel.homeState.value = HomeState(
                        isLoading = false,
                        homePageAddressTokenResponse = result.data
                    )
                }

                is Resource.Error -> {
                    // Keeps the server message and code so the UI can show them; the token
                    // response is left unset.
                    viewModel.homeState.value = HomeState(
                        isLoading = false,
                        error = true,
                        message = result.message,
                        errorCode = result.errorCode
                    )
                }

                is Resource.Loading -> {
                    viewModel.homeState.value = HomeState(isLoading = true)
                }
            }
        }
    }
}
