/*
 * Orders addresses by name ignoring case, so "bob" and "Bob" both sort before "Carl".
 */
package addressbook

import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList

class AddressNameComparator : Comparator<AddressList> {
    override fun compare(left: AddressList, right: AddressList): Int {
        val first = left.name.uppercase()
        val second = right.name.uppercase()

        return compareValues(first, second)
    }
}
