package address.state

import androidx.compose.runtime.mutableStateOf
import app.address.model.Address
import app.address.model.AddressInput

/** Turns an address as the service sends it into the editable form state, one state per field. */
object AddressStateMapper {
    fun fromPayload(address: Address): AddressInput = AddressInput(
        consigneeName = mutableStateOf(address.consigneeName),
        addressLine1 = mutableStateOf(address.addressLine1),
        addressLine2 = mutableStateOf(address.addressLine2),
        addressLine3 = mutableStateOf(address.addressLine3),
        streetNumber = mutableStateOf(address.streetNumber),
        streetName = mutableStateOf(address.streetName),
        aptSuiteUnit = mutableStateOf(address.aptSuiteUnit),
        city = mutableStateOf(address.city),
        state = mutableStateOf(address.state),
        postalCode = mutableStateOf(address.postalCode),
        countryCode = mutableStateOf(address.countryCode),
    )
}
