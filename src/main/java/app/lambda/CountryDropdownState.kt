package app.lambda

import androidx.compose.runtime.MutableState as u0_2
import F0.y1_2
import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry

data class CountryDropdownState(
    val selectedCountry: u0_2<GlobalCountry?> = y1_2.g(null),
    val selectedLanguage: u0_2<String> = y1_2.g(""),
    val countryList: u0_2<List<GlobalCountry>> = y1_2.g(emptyList()),
    val countryCodeFromApi: u0_2<String?> = y1_2.g(null),
    val countryLanguageMap: u0_2<Map<String, String>> =
        y1_2.g(emptyMap()),
    val countryLanguageList: u0_2<List<String>> = y1_2.g(emptyList()),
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
