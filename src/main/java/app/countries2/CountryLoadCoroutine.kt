package app.countries2

import android.content.res.AssetManager
import app.globalization.CountryListState
import app.globalization.StateHolder
import kotlinx.coroutines.CoroutineScope
import app.support.AppConfig
import app.support.CountryData
import app.support.LocaleConfig
import app.support.Logger2
import support.errorMessage
import app.support.getTruncatedClassName

class CountryLoadCoroutine(
    val viewModel: AppSettings,
    val assetManager: AssetManager,
) {
    /**
     * Loads the country list from the bundled asset, derives the selected country
     * code from the system locale, and emits the resulting list state.
     * If loading fails an empty country list is emitted and the error is logged.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val state = this.viewModel.countriesState
        try {
            val statesList = this.viewModel.globalCountries.getCountries(this.assetManager)
            // This is stored before the locale lookup because getPhoneCountryCode below reads
            // AppConfig.countryList.
            AppConfig.countryList = statesList

            // Fallback to "US" if the system locale is unavailable or its country is not supported
            var countryCode = "US"
            var isoCountryCode = "US"

            // A locale failure is caught here so the US fallback is kept, instead of the outer
            // catch emitting an empty list.
            try {
                val systemLocale = LocaleConfig.systemLocale
                countryCode = systemLocale.country
            } catch (e: Exception) {
                // countryCode keeps the US fallback
            }
            // Only codes in CountryData.countryCodes are accepted. An unsupported locale country
            // still yields "US".
            if (countryCode in CountryData.countryCodes) {
                isoCountryCode = countryCode
            }

            AppConfig.selectedCountryCode = isoCountryCode
            AppConfig.phoneCountry = LocaleConfig.LocaleResolver.getPhoneCountryCode(
                AppConfig.selectedCountryCode, AppConfig.countryList
            )
            Logger2.d("Fetch Countries : $statesList")
            state.value = (StateHolder(dataState = CountryListState(countries = statesList)))
        } catch (ex: Exception) {
            Logger2.d("${getTruncatedClassName(scope)} - ${errorMessage(ex)}")
            // On failure AppConfig.countryList may already hold the loaded list, even though the
            // emitted state is empty.
            state.value = (StateHolder(dataState = CountryListState(countries = emptyList())))
        }
    }
}
