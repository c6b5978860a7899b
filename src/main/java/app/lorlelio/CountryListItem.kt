/*
 * Renders the row for one position of a lazy country list: it looks the country up by index, marks
 * it selected when its code equals the search state's selected code, and forwards taps to
 * onSelect.
 */
package app.lorlelio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.lambda.CountrySearchState
import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry

class CountryListItem(
    private val countries: List<GlobalCountry>,
    private val state: CountrySearchState,
    private val onSelect: (GlobalCountry) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException for an index outside countries, so the item count given
        // to the lazy list must equal countries.size.
        val country = countries.get(index)
        CountryRow(
            country = country,
            name = country.displayName,
            selected = state.selectedCountry == country.countryCode,
            onCountySelected = onSelect
        )
    }
}
