/*
 * Immutable holder of the local and global country lists, each empty unless one is supplied.
 */
package app.globalization

import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry

class CountryListState(
    val countries: List<Country> = emptyList(),
    val globalCountries: List<GlobalCountry> = emptyList()
)
