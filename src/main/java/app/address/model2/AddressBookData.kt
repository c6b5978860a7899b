/*
 * Holds an address list with its response status and error list; every field has a default, so a
 * no-argument instance is valid.
 */
package app.address.model2

import com.galberio.mobile.android.startup.model.Errors
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList
import com.galberio.mobile.android.tracking.trackhistory.model.ResponseStatus

/**
 * Only addressList is a var, so it alone can be reassigned after construction.
 */
data class AddressBookData(
    var addressList: List<AddressList> = emptyList(),
    val responseStatus: ResponseStatus? = ResponseStatus(),
    val errorResponse: List<Errors>? = emptyList()
)
