/*
 * With a non-empty delivery location, sends an add-complete-name-address call keyed by the user's
 * current name-address token. It passes a copy of the user's initial values that carries the
 * location as newDeliveryLocation. A null or empty location sends nothing.
 */
package app.ui2

import addaddress.AddAddressInitialValue
import addaddress.AddAddressUserEvent
import addaddress.AddAddressUserState
import app.enrollment.state.ApiCall

class UpdateSignupDetailsCoroutine(
    private val deliveryLocation: String?,
    private val userEvent: AddAddressUserEvent,
    private val userState: AddAddressUserState,
) {
    @Suppress("Unused")
    suspend fun run() {
        if (!deliveryLocation.isNullOrEmpty()) {
            // oldEmail is filled from the current email. selectedDeliveryLocation keeps the old
            // value, while newDeliveryLocation takes the passed one.
            userEvent.onAddressEvent(
                ApiCall.AddCompleteNameAddressCall(userState.addAddressInitialValue.nameAddressToken),
                AddAddressInitialValue(
                    email = userState.addAddressInitialValue.email,
                    fullName = userState.addAddressInitialValue.fullName,
                    auth = userState.addAddressInitialValue.auth,
                    enrollmentNo = userState.addAddressInitialValue.enrollmentNo,
                    oldEmail = userState.addAddressInitialValue.email,
                    trackingNumber = userState.addAddressInitialValue.trackingNumber,
                    selectedDeliveryLocation = userState.addAddressInitialValue.selectedDeliveryLocation,
                    newDeliveryLocation = deliveryLocation,
                    addressComeFrom = userState.addAddressInitialValue.addressComeFrom,
                    navigateToHome = userState.addAddressInitialValue.navigateToHome,
                )
            )
        }
    }
}
