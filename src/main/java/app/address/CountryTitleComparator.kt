package app.address

import com.galberio.mobile.android.globalization.model.Country

class CountryTitleComparator : Comparator<Country> {
    override fun compare(lhs: Country, rhs: Country): Int {
        // Order follows the country title keys in their natural order.
        return compareValues(lhs.countryTitleKey, rhs.countryTitleKey)
    }
}
