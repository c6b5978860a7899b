/*
 * A function on AddressList that ignores its argument and does nothing.
 */
package app.addressbook2

import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList

object NoOpAddressListAction : Function1<AddressList, Unit> {
    override fun invoke(address: AddressList): Unit {
    }
}
