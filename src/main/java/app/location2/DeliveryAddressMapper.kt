/*
 * Converts a delivery address into a retail location search address, replacing each null field
 * with an empty string. The extension does the work; the plain wrapper carries a JvmName because
 * both would otherwise compile to the same JVM method signature.
 */
package app.location2

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationSearchAddress
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress

object DeliveryAddressMapper {
    /** [toRetailLocationSearchAddress] in the form that its callers use. */
    @JvmName("searchAddressOf")
    fun toRetailLocationSearchAddress(address: DeliveryAddress) = address.toRetailLocationSearchAddress()

    /**
     * Every output field is non-null; an address with all fields null maps to seven empty strings.
     */
    fun DeliveryAddress.toRetailLocationSearchAddress(): RetailLocationSearchAddress {
        return RetailLocationSearchAddress(
            addressLine1 = addressLine1 ?: "",
            addressLine2 = addressLine2 ?: "",
            addressLine3 = addressLine3 ?: "",
            city = city ?: "",
            state = state ?: "",
            postalCode = postalCode ?: "",
            country = country ?: ""
        )
    }
}
