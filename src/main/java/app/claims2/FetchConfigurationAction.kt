/*
 * Loads configuration through getUserDataUseCase and stores it, cast to ConfigurationResponse, in
 * the view model's configurationState.
 */
package app.claims2

import com.galberio.mobile.android.configuration.ConfigurationResponse

class FetchConfigurationAction(
    private val viewModel: PaymentCheckoutViewModel
) {

    suspend fun execute() {
        val response =
            viewModel.getUserDataUseCase.executeSuspendLambda() as ConfigurationResponse
        viewModel.configurationState.value = response
    }
}
