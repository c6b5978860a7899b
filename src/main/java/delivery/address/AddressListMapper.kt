package delivery.address

import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList

/**
 * Builds a one-line address summary from line 1, city, state, postal code and country, skipping
 * empty parts; for example an empty state gives "1 Main St, Atlanta, 30301, US".
 */
fun AddressList.toAddressDetails() = AddressDetails(
    name = name,
    contactName = contactName,
    addressPhrase = listOf(
        physicalAddress.addressLine1,
        physicalAddress.city,
        physicalAddress.stateProvince,
        physicalAddress.postalCode,
        physicalAddress.country
    ).filter { address -> address.isNotEmpty() }
        .joinToString(", "),
    addressLine1 = physicalAddress.addressLine1,
    addressLine2 = physicalAddress.addressLine2,
    addressLine3 = physicalAddress.addressLine3,
    city = physicalAddress.city,
    stateProvince = physicalAddress.stateProvince,
    postalCode = physicalAddress.postalCode,
    country = physicalAddress.country,
    phoneNumber = phone.number,
    emailAddress = emailAddress,
    nickname = addressNickname
)
