/*
 * Holds the country and language dropdown's data as separately observable Compose states inside
 * one holder. The store fills countryList once, when it is empty. A country change rewrites
 * countryLanguageList with display names and countryLanguageMap with pairs from name to code.
 */
package app.lambda

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry

/**
 * copy is shallow, so a copy shares the same MutableState holders and writing through it also
 * changes the original. languageCodeFromApi is a plain var, so changing it triggers no
 * recomposition.
 */
data class CountryDropdownState(
    val selectedCountry: MutableState<GlobalCountry?> = mutableStateOf(null),
    val selectedLanguage: MutableState<String> = mutableStateOf(""),
    val countryList: MutableState<List<GlobalCountry>> = mutableStateOf(emptyList()),
    val countryCodeFromApi: MutableState<String?> = mutableStateOf(null),
    val countryLanguageMap: MutableState<Map<String, String>> =
        mutableStateOf(emptyMap()),
    val countryLanguageList: MutableState<List<String>> = mutableStateOf(emptyList()),
    var languageCodeFromApi: String? = null,
) {
    override fun toString(): String {
        return "CountryDropdownState(selectedCountry=" +
                this.selectedCountry +
                ", selectedLanguage=" +
                this.selectedLanguage +
                ", countryList=" +
                this.countryList +
                ", countryCodeFromApi=" +
                this.countryCodeFromApi +
                ", countryLanguageMap=" +
                this.countryLanguageMap +
                ", countryLanguageList=" +
                this.countryLanguageList +
                ", languageCodeFromApi=" +
                this.languageCodeFromApi +
                ")"
    }
}
