/*
 * Orders addresses by name, ignoring case, by comparing the names after uppercasing them with the
 * root locale.
 */
package app.addressbook4

import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList
import java.util.Locale

class AddressNameComparator : Comparator<AddressList> {
    override fun compare(o1: AddressList, o2: AddressList): Int {
        return compareValues(
            o1.name.uppercase(Locale.ROOT),
            o2.name.uppercase(Locale.ROOT),
        )
    }
}
