/*
 * Holds the country search screen's observable filtered list and a String-to-String map.
 * selectedCountry is a plain val String, so changing it needs a new instance.
 */
package app.lambda

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry

data class CountrySearchState(
    val filteredCountryList: MutableState<List<GlobalCountry>> = mutableStateOf(emptyList()),
    val countryNameList: MutableState<Map<String, String>> =
        mutableStateOf(emptyMap()),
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
