/*
 * Flattens an AddressBookResponse into AddressBookData by copying the address list, response
 * status and fault alert out of its single manageAddressesByTagsResponse container.
 */
package app.addressbook5

import app.address.model2.AddressBookData
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressBookResponse

object AddressBookMapper {
fun fromResponse(response: AddressBookResponse): AddressBookData {
    val container = response.manageAddressesByTagsResponse
    val addresses = container.addressList
    val status = container.response.responseStatus
    val alert = container.fault.detail.alert
    return AddressBookData(
        addressList = addresses,
        responseStatus = status,
        errorResponse = alert
    )
}
}
