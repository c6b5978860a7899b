package app.countries2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.galberio.mobile.android.globalization.model.PhonePrefixModel
import app.globalization.CountryListState
import app.globalization.StateHolder
import app.preferences.ReminderVisibilityChecker
import app.countries.CountryLoader as GlobalCountriesRepository
import android.content.Context
import kotlinx.coroutines.coroutineScope

/**
 * Loads and caches the list of supported countries for country selection in UI
 */
class AppSettings(
    val globalCountries: GlobalCountriesRepository,
    val notificationReminderUseCase: ReminderVisibilityChecker
) : ViewModel() {
    // Holds the list of countries loaded from repository
    val countriesState = mutableStateOf(StateHolder<CountryListState>(dataState = CountryListState()))
    // Holds the global country list
    val prefixState = mutableStateOf(StateHolder<CountryListState>(dataState = CountryListState()))
    // Represents the selected phone prefix and validation state
    val phonePrefixModel: PhonePrefixModel = PhonePrefixModel()

    /**
     * maxLength is computed once, from the prefix at construction. A prefix of "1" gives 10. Any
     * other prefix, including none, gives 13. Later prefix changes are not applied by this block.
     */
    init {
        // Set dynamic max input length based on selected prefix
        phonePrefixModel.maxLength =
            if (phonePrefixModel.prefix.value == "1") 10 else 13
    }

    /**
     * Loads the bundled list of every country with its languages into prefixState and
     * AppConfig.globalCountryList (the screens' onFetchGlobalCountries event).
     */
    suspend fun fetchGlobalCountries(context: Context) = coroutineScope {
        CountryCacheCoroutine(this@AppSettings, context)(this)
    }
}
