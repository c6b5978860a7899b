package app.addressbook2

import android.content.Context
import app.addressbook.ui.AddressBookFormState
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList

/** A picked contact's address as an address book item, in the form the picker's result handler calls. */
fun AddressDetails.toAddressListItem(context: Context, addressBookEvent: AddressBookFormState): AddressList =
    toAddressListItem(this, context, addressBookEvent)
