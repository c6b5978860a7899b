/*
 * Sends an address event with an empty API call and a new AddAddressInitialValue. That value
 * copies the user's current fields and adds data from the complete-enrollment response in the
 * state. The response supplies the temporary enrollment token, the new status and the description.
 * The enrollment number comes from the response only when the address came from a new membership.
 */
package app.ui2

import addaddress.AddAddressUserEvent
import addaddress.AddAddressUserState
import app.enrollment.state.ApiCall
import app.enrollment.state.CompleteNameAddressEnrollmentState
import addaddress.AddAddressInitialValue

class SubmitEnrollmentCoroutine(
    private val userEvent: AddAddressUserEvent,
    private val userState: AddAddressUserState,
    private val state: CompleteNameAddressEnrollmentState,
) {
    @Suppress("Unused")
    suspend fun run() {
        userEvent.onAddressEvent(
            ApiCall.EmptyCall.EMPTY,
            AddAddressInitialValue(
                email = userState.addAddressInitialValue.email,
                fullName = userState.addAddressInitialValue.fullName,
                auth = userState.addAddressInitialValue.auth,
                enrollmentNo = if (userState.addAddressInitialValue.addressComeFrom == "NEW_MEMBERSHIP") {
                    // For example, with addressComeFrom "NEW_MEMBERSHIP" and a response enrollment
                    // number of 42, enrollmentNo becomes "42". Any other source keeps the user's
                    // existing enrollmentNo.
                    state.createCompleteEnrollmentResponse.enrollmentInformation.enrollmentNumber.toString()
                } else {
                    userState.addAddressInitialValue.enrollmentNo
                },
                oldEmail = userState.addAddressInitialValue.email,
                trackingNumber = userState.addAddressInitialValue.trackingNumber,
                selectedDeliveryLocation = userState.addAddressInitialValue.selectedDeliveryLocation,
                addressComeFrom = userState.addAddressInitialValue.addressComeFrom,
                tempEnrollmentToken = state.createCompleteEnrollmentResponse.enrollmentInformation.token,
                newState = state.createCompleteEnrollmentResponse.enrollmentInformation.enrollmentStatus,
                enrollmentDescription = state.createCompleteEnrollmentResponse.enrollmentInformation.enrollmentDescription,
            )
        )
    }
}
