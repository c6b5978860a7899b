/*
 * Joins address parts into one comma-separated line and maps an AddressData2 onto AddressDetails,
 * whose fullAddress comes from that join while the other fields copy across.
 */
package app.address.format2

import address2.AddressData as AddressData2
import app.support.AddressType2
import com.google.android.gms.maps.model.LatLng
import com.galberio.mobile.android.core.model.AddressDetails

/**
 * Empty parts are dropped before joining, so "1 Main St", "", "CA" gives "1 Main St, CA" with no
 * doubled separator.
 */
fun formatAddressLines(
    addressLine1: String,
    city: String,
    stateProvince: String,
    postalCode: String,
    countryCode: String,
): String = listOf(
    addressLine1,
    city,
    stateProvince,
    postalCode,
    countryCode,
).filter { it.isNotEmpty() }.joinToString(", ")

/**
 * Only streetAddress1 goes into fullAddress.
 */
fun AddressData2.toAddressDetails(
    addressType: AddressType2,
    prediction: String,
    name: String
) = AddressDetails(
    fullAddress = formatAddressLines(
        addressLine1 = streetAddress1,
        city = city,
        stateProvince = state,
        postalCode = zipCode,
        countryCode = country
    ),
    streetAddress1 = streetAddress1,
    streetAddress2 = streetAddress2,
    streetAddress3 = streetAddress3,
    city = city,
    state = state,
    zipCode = zipCode,
    country = country,
    name = name,
    phone = phone,
    email = email,
    addressType = addressType,
    latLong = latLong
)
