package app.address

import app.address2.AddressState
import app.model.AddressData
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress

suspend fun DeliveryAddressSaveCoroutine(
    address: DeliveryAddress,
    address2: AddressState
) {
    val nullableObject = address.addressLine1
    // An address without a first line is treated as absent, and the initial value is left
    // untouched.
    if (nullableObject != null && nullableObject.length > 0) {
        // City, state and postal code are each passed into more than one slot, and null fields
        // become empty strings.
        address2.setInitialValue(
            AddressData(
                address.addressLine1 ?: "",
                address.addressLine2 ?: "",
                address.addressLine3 ?: "",
                address.city ?: "",
                address.city ?: "",
                address.state ?: "",
                address.state ?: "",
                address.postalCode ?: "",
                address.postalCode ?: "",
                address.postalCode ?: "",
                address.country ?: ""
            )
        )
    }
}
