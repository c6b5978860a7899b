package app.countries2

import android.content.Context
import app.dropdown.NotificationTextField
import app.globalization.CountryListState
import app.globalization.StateHolder
import kotlinx.coroutines.CoroutineScope
import app.support.AppConfig
import app.support.Logger2
import support.errorMessage
import app.support.getTruncatedClassName

class CountryCacheCoroutine(
    val viewModel: AppSettings,
    val context: Context,
) {
    /**
     * Localizes and caches the global country list from the bundled asset in memory.
     * If loading fails, an empty list is stored and the error is logged.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val state = this.viewModel.prefixState
        try {
            val statesList = this.viewModel.globalCountries.getGlobalCountries(this.context.assets)
            // Localizing runs before caching. If loading or localizing throws, nothing is cached
            // and an empty list is emitted.
            NotificationTextField.localizeCountries(context, statesList)
            AppConfig.globalCountryList = statesList
            Logger2.d("Fetch Countries : $statesList")
            state.value = (StateHolder(dataState = CountryListState(globalCountries = statesList)))
        } catch (ex: Exception) {
            Logger2.d("${getTruncatedClassName(scope)} - ${errorMessage(ex)}")
            // Only the emitted state is empty here. AppConfig.globalCountryList keeps whatever it
            // held before.
            state.value = (StateHolder(dataState = CountryListState(globalCountries = emptyList())))
        }
    }
}
