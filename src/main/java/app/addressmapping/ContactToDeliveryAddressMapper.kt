package app.addressmapping

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import com.galberio.mobile.android.tracking.trackingdriverinstructions.model.ContactAddress

class ContactToDeliveryAddressMapper : ObjectConstructor<Any> {

    companion object {
        @JvmStatic
        fun toDeliveryAddress(address: ContactAddress): DeliveryAddress {
            val addressLine = address.addressLine
            var addressLine1 = address.addressLine1
            // Falls back to the first entry of the address line list
            if (addressLine1.isEmpty()) {
                // If the list is null or empty, addressLine1 stays as it was.
                addressLine1 = (addressLine?.getOrElse(0) { addressLine1 } ?: addressLine1).toString()
            }
            return DeliveryAddress(
                addressLine1 = addressLine1,
                city = address.city,
                country = address.countryCode,
                postalCode = address.postalCode,
            )
        }
    }

    /**
     * Every construct call returns a new, empty LinkedTreeMap.
     */
    override fun construct(): Any = LinkedTreeMap<Any, Any>()
}
