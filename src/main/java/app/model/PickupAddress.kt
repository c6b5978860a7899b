/*
 * Holds one pickup address as a plain value; every field defaults to an empty string or false, so
 * a no-argument instance can be built, yet each is nullable and may still be set to null.
 */
package app.model

data class PickupAddress(val name: String? = "",
                         val contactName: String? = "",
                         val phone: String? = "",
                         val phonePrefix: String? = "",
                         val addressLine1: String? = "",
                         val addressLine2: String? = "",
                         val addressLine3: String? = "",
                         val city: String? = "",
                         val stateProvince: String? = "",
                         val zipCode: String? = "",
                         val countryCode: String? = "",
                         val residentialAddressIndicator: Boolean? = false,)
