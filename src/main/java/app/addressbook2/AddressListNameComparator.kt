/*
 * Sorts AddressList items by name without regard to case. Lowercasing with Locale.ROOT keeps the
 * order the same on every device locale.
 */
package app.addressbook2

import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList
import java.util.Locale

class AddressListNameComparator<T> : Comparator<T?> {
    override fun compare(a: T?, b: T?): Int {
        val first = (a as AddressList).name.lowercase(Locale.ROOT)
        val second = (b as AddressList).name.lowercase(Locale.ROOT)
        return compareValues(first, second)
    }
}
