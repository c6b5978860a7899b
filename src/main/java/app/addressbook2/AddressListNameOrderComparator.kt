/*
 * Compares items by their AddressList name lowercased under Locale.ROOT, so "apple" sorts before
 * "Banana" even though 'B' precedes 'a'.
 */
package app.addressbook2

import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList
import java.util.Locale

class AddressListNameOrderComparator<T> : Comparator<T?> {
    override fun compare(a: T?, b: T?): Int {
        val first = (a as AddressList).name.lowercase(Locale.ROOT)
        val second = (b as AddressList).name.lowercase(Locale.ROOT)
        return compareValues(first, second)
    }
}
