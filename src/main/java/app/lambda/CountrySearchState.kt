package app.lambda

import androidx.compose.runtime.MutableState as u0_2
import F0.y1_2
import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry

data class CountrySearchState(
    val filteredCountryList: u0_2<List<GlobalCountry>> = y1_2.g(emptyList()),
    val countryNameList: u0_2<Map<String, String>> =
        y1_2.g(emptyMap()),
    val selectedCountry: String? = null,
) {
    override fun toString(): String {
        return "CountrySearchState(filteredCountryList=" +
                this.filteredCountryList +
                ", countryNameList=" +
                this.countryNameList +
                ", selectedCountry=" +
                this.selectedCountry +
                ")"
    }
}
