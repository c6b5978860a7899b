/*
 * Packs two unrelated callbacks into one Function1, chosen by _arity, with first and second
 * holding captured values and p0 the call's argument. Each branch casts these to the types it
 * expects, so a mismatched variant throws ClassCastException. Variant 0 reads the current country
 * list from the state and adds one lazy item per country. Other variants set up a scrollable view
 * and attach a scroll listener that shares the search state.
 */
package app.lorlelio

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyListScope
import app.countries.CountryListState
import app.lambda.CountrySearchState
import app.signup.BottomReachedScrollListener
import app.support.ScrollableContentView
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry

// Variant 0 fills the country list; any other variant sets up the scroll view of a country.
@Suppress("REDUNDANT_VISIBILITY_MODIFIER")
public class CountryListLambda(@JvmField public val _arity: Int, @JvmField public val first: Any?, @JvmField public val second: Any?) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(p0: Any?) {
        when (this._arity) {
            0 -> {
                val countryState = this.first as CountryListState
                val onCountrySelected = this.second as (GlobalCountry) -> Unit
                val scope = p0 as LazyListScope
                // The list is read once, and this same snapshot is handed to ContentType and
                // ItemContent, so the item count and the per-item lookups work from one list.
                val countries: List<GlobalCountry> = countryState.countries.value
                val size = countries.size
                val contentType = CountryListItems.ContentType(countries)
                val itemContent = CountryListItems.ItemContent(countries, countryState, onCountrySelected)
                // A null key makes the lazy list identify items by position; an empty list
                // registers zero items.
                scope.items(size, null, contentType, composableLambdaInstance(2039820996, true, itemContent))
            }
            else -> {
                val country = this.first as Country
                val searchState = this.second as CountrySearchState
                val view = p0 as ScrollableContentView
                view.alpha = 0.99f
                // Only the exact groups "B" and "B2" call the listener with true; any other group
                // leaves it uncalled.
                if (country.utaCountryGroup == "B" || country.utaCountryGroup == "B2") {
                    searchState.cpCheckedListener.invoke(true)
                }
                // Runs on every invocation of this variant, attaching a new
                // BottomReachedScrollListener built from the same view and search state.
                view.setOnScrollChangeListener(BottomReachedScrollListener(view, searchState))
            }
        }
    }
}
