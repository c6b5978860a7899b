package formatting

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationDetails

/** A location's address on one line: its street, city, state and postal code, the known ones. */
fun formattedAddress(details: RetailLocationDetails): String {
    val address = details.address
    return listOfNotNull(address?.addressLine1, address?.city, address?.state, address?.postalCode)
        .filter { it.isNotEmpty() }
        .joinToString(", ")
}
