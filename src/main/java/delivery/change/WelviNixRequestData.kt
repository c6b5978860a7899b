/*
 * Holds one delivery change request as an immutable value: requester contact details, a redirect
 * address, the new delivery date in a text format and an API format, the CDW counts, and the
 * original delivery details.
 */
package delivery.change

/**
 * Every property has a default, so a caller can set only the fields it knows; the two count fields
 * start at -1 rather than zero.
 */
data class WelviNixRequestData(
    val requesterName: String = "",
    val requesterTelephone: String = "",
    val requesterTelephoneExt: String = "",
    val requesterEmail: String = "",
    val requesterCountryCode: String = "",
    val redirectAddressLine1: String = "",
    val redirectAddressLine2: String = "",
    val redirectAddressLine3: String = "",
    val redirectCity: String = "",
    val redirectState: String = "",
    val redirectPostalCode: String = "",
    val redirectCountryCode: String = "",
    val textFormattedNewDeliveryDate: String = "",
    val redirectLocationCode: String = "",
    val apiFormattedNewDeliveryDate: String = "",
    val textFormattedDeliveryWindow: String = "",
    val remainingCDWCount: Int = -1,
    val totalCDWCount: Int = -1,
    val postalCode: String = "",
    val originalDeliveryAddress: String = "",
    val originalDeliveryDate: String = ""
)
