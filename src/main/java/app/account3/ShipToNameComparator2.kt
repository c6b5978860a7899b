package app.account3

import com.galberio.mobile.android.tracking.home.model.FromMeData

/** Orders by the ship-to address name; a missing address counts as a null name. */
internal class ShipToNameComparator2 : Comparator<FromMeData> {
    override fun compare(lhs: FromMeData, rhs: FromMeData): Int {
        val lhsShipTo = lhs.shipToAddress
        val rhsShipTo = rhs.shipToAddress
        // Null names, including a missing address, sort before any non-null name; two nulls
        // compare equal.
        return compareValues(lhsShipTo?.name, rhsShipTo?.name)
    }
}
