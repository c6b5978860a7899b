package app.address

import com.galberio.mobile.android.globalization.model.Country
import sorting.BooleanCompare

class CountryTitleComparator : Comparator<Country> {
    override fun compare(lhs: Country, rhs: Country): Int {
        // Order follows the country title keys as compared by BooleanCompare.
        return BooleanCompare.compare(lhs.getCountryTitleKey(), rhs.getCountryTitleKey())
    }
}
