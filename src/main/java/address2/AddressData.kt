/*
 * Bundles a postal address with name, contact and enrollment fields and an optional map position
 * into one value.
 */
package address2

import app.support.AddressFlowType
import app.support.AddressType2
import com.google.android.gms.maps.model.LatLng

/**
 * Every field has a default, so AddressData() builds an empty address. Only the street lines,
 * city, state, phone, email and both type fields are var and can change after construction.
 */
data class AddressData(
    val firstName: String = "",
    val lastName: String = "",
    var streetAddress1: String = "",
    var streetAddress2: String = "",
    var streetAddress3: String = "",
    var city: String = "",
    val cityLabel: String = "",
    val otherAddressInfo: String = "",
    var state: String = "",
    val stateLabel: String = "",
    val zipCode: String = "",
    val postCode: String = "",
    val postCodeLabel: String = "",
    val country: String = "",
    val emailEligible: Boolean = false,
    val enrollmentNumber: String = "",
    val enrollmentToken: String = "",
    var phone: String = "",
    var email: String = "",
    val contact: String = "",
    val latLong: LatLng? = null,
    var addressType: AddressType2 = AddressType2.NONE,
    var addressFlowType: AddressFlowType = AddressFlowType.OTHER,
    val province: String = "",
)
