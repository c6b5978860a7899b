/*
 * Seeds address2 through setInitialValue from a saved DeliveryAddress. Missing fields become empty
 * strings. City, state and postal code each fill both their value and label fields, and the postal
 * code also fills zipCode and postCode.
 */
package app.address

import app.address2.AddressState
import address2.AddressData
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress

suspend fun DeliveryAddressSaveCoroutine(
    address: DeliveryAddress,
    address2: AddressState
) {
    val nullableObject = address.addressLine1
    if (nullableObject != null && nullableObject.length > 0) {
        address2.setInitialValue(
            AddressData(
                streetAddress1 = address.addressLine1 ?: "",
                streetAddress2 = address.addressLine2 ?: "",
                streetAddress3 = address.addressLine3 ?: "",
                city = address.city ?: "",
                cityLabel = address.city ?: "",
                state = address.state ?: "",
                stateLabel = address.state ?: "",
                zipCode = address.postalCode ?: "",
                postCode = address.postalCode ?: "",
                postCodeLabel = address.postalCode ?: "",
                country = address.country ?: ""
            )
        )
    }
}
