/*
 * Reads the first SPA config value and sets the view model's error message to empty for production
 * and "PT" for any other environment.
 */
package app.spa

import app.support.DefaultEnvironment
import kotlinx.coroutines.flow.first as firstValue

suspend fun imsCookieEnvironmentCoroutine(viewModel: CountrySelectionViewModel) {
    // A null or blank value falls back to PRODUCT_TEST; a value naming no DefaultEnvironment
    // constant makes valueOf throw.
    val value = viewModel.spaUseCase.getSpaConfig().firstValue() as String?
    val environment =
        if (!value.isNullOrBlank()) DefaultEnvironment.valueOf(value) else DefaultEnvironment.PRODUCT_TEST
    if (environment == DefaultEnvironment.PRODUCTION) {
        viewModel.errorMessage.value = ""
    } else {
        viewModel.errorMessage.value = "PT"
    }
}
