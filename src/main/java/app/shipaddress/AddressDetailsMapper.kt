/*
 * Turns an optional shipping origin or destination into an AddressDetails record that always has a
 * value in every field. Missing parts become empty strings, a missing address type becomes
 * AddressType2.NONE, and the residential flag is false unless the classification is exactly 2.
 * Street lines come from the first three address-line entries by position. For example, lines ["12
 * Main St", "Apt 4"] give street 1 "12 Main St", street 2 "Apt 4" and street 3 "".
 */
package app.shipaddress

import app.address.format2.formatAddressLines
import app.support.AddressType2
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.ship.minolin.model.OriginDestination

object AddressDetailsMapper {
    @JvmStatic
    fun toAddressDetails(
        shipDestination: OriginDestination?,
        addressTypes: AddressType2?,
        name: String
    ): AddressDetails {
        // If shipDestination is null, every text field is "", and fullAddress is name plus
        // formatAddressLines called with five empty strings.
        return AddressDetails(
            name = shipDestination?.name ?: "",
            contactName = shipDestination?.contactName ?: "",
            // The given prefix followed by the formatted first line, city, state, postal code and country
            fullAddress = name + formatAddressLines(
                shipDestination?.address?.addressLines?.let { it.getOrNull(0) } ?: "",
                shipDestination?.address?.cityName ?: "",
                shipDestination?.address?.stateProvinceCode ?: "",
                shipDestination?.address?.postalCode ?: "",
                shipDestination?.address?.countryCode ?: ""
            ),
            streetAddress1 = shipDestination?.address?.addressLines?.let { it.getOrNull(0) } ?: "",
            streetAddress2 = shipDestination?.address?.addressLines?.let { it.getOrNull(1) } ?: "",
            streetAddress3 = shipDestination?.address?.addressLines?.let { it.getOrNull(2) } ?: "",
            city = shipDestination?.address?.cityName ?: "",
            state = shipDestination?.address?.stateProvinceCode ?: "",
            zipCode = shipDestination?.address?.postalCode ?: "",
            country = shipDestination?.address?.countryCode ?: "",
            phone = shipDestination?.phone?.number ?: "",
            email = shipDestination?.email ?: "",
            addressType = addressTypes ?: AddressType2.NONE,
            residentialAddressIndicator = shipDestination?.address?.addressClassification == 2
        )
    }
}
