package app.lambda

import androidx.compose.runtime.MutableState as u0_2
import androidx.compose.runtime.mutableStateOf
import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry

data class CountryDropdownState(
    val selectedCountry: u0_2<GlobalCountry?> = mutableStateOf(null),
    val selectedLanguage: u0_2<String> = mutableStateOf(""),
    val countryList: u0_2<List<GlobalCountry>> = mutableStateOf(emptyList()),
    val countryCodeFromApi: u0_2<String?> = mutableStateOf(null),
    val countryLanguageMap: u0_2<Map<String, String>> =
        mutableStateOf(emptyMap()),
    val countryLanguageList: u0_2<List<String>> = mutableStateOf(emptyList()),
    var languageCodeFromApi: String? = null,
) {
    /**
     * Prints the holders themselves, so the output depends on their own toString.
     */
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
