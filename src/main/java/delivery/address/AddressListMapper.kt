package delivery.address

import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList

/**
 * Flattens an address list entry into AddressDetails by copying the physical address, phone number
 * and email into single fields and building a one-line display address.
 */
fun AddressList.toAddressDetails() = AddressDetails(
    name = name,
    contactName = contactName,
    fullAddress = listOf(
        physicalAddress.addressLine1,
        physicalAddress.city,
        physicalAddress.stateProvince,
        physicalAddress.postalCode,
        physicalAddress.country
    ).filter { address -> address.isNotEmpty() }
        .joinToString(", "),
    streetAddress1 = physicalAddress.addressLine1,
    streetAddress2 = physicalAddress.addressLine2,
    streetAddress3 = physicalAddress.addressLine3,
    city = physicalAddress.city,
    state = physicalAddress.stateProvince,
    zipCode = physicalAddress.postalCode,
    country = physicalAddress.country,
    phone = phone.number,
    email = emailAddress,
    addressNickName = addressNickname
)
