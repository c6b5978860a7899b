package app.account3

import com.galberio.mobile.android.tracking.home.model.FromMeData

// Comparator to sort packages by shipToName, descending
class ShipToNameComparator : Comparator<FromMeData?> {
    /**
     * Arguments are swapped so names sort descending; both packages must be non-null or the !!
     * throws.
     */
    override fun compare(x: FromMeData?, y: FromMeData?): Int {
        return compareValues(y!!.shipToAddress?.name, x!!.shipToAddress?.name)
    }
}
