/*
 * Saves an enrollment in up to two steps. It first stores the number in preferences and sends an
 * update-service-terms call with the current initial values. For a new-membership save only, it
 * then sends an empty call that adds the token, status, description and number from the enrollment
 * response, with navigate-to-home turned off. The create-enrollment-save flag is cleared at the
 * end.
 */
package app.ui2

import addaddress.AddAddressInitialValue
import addaddress.AddAddressUserEvent
import addaddress.AddAddressUserState
import app.enrollment.state.AddAddressState
import app.enrollment.state.ApiCall
import kotlinx.coroutines.CoroutineScope

class EnrollmentSaveAction(
    private val event: AddAddressUserEvent,
    private val enrollmentNumber: String,
    private val authToken: String,
    private val state: AddAddressUserState,
    private val addState: AddAddressState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Read once up front; every access below is null-safe, so a missing response leaves token,
        // status and description null in the second call.
        val enrollmentResponse = addState.enrollmentMatchEntityResponse
        event.updateEnrollmentNoInPreferences(enrollmentNumber)
        // Every field is copied from the current values except destinationEmailId, which is filled
        // from emailId rather than the existing destination email.
        event.onAddressEvent(
            ApiCall.UpdateServiceTermsCall(enrollmentNumber, authToken),
            AddAddressInitialValue(
                emailId = state.addAddressInitialValue.emailId,
                fullName = state.addAddressInitialValue.fullName,
                auth = state.addAddressInitialValue.auth,
                enrollmentNo = state.addAddressInitialValue.enrollmentNo,
                destinationEmailId = state.addAddressInitialValue.emailId,
                trackingNumber = state.addAddressInitialValue.trackingNumber,
                selectedDeliveryLocation = state.addAddressInitialValue.selectedDeliveryLocation,
                addressComeFrom = state.addAddressInitialValue.addressComeFrom,
                navigateToHome = state.addAddressInitialValue.navigateToHome
            )
        )
        // Both the save flag and the "NEW_MEMBERSHIP" origin must hold; any other origin ends
        // after the service-terms call.
        if (state.isCreateEnrollmentSave.value && state.addAddressInitialValue.addressComeFrom == "NEW_MEMBERSHIP") {
            // Inside this branch the origin is already known to be "NEW_MEMBERSHIP", so the
            // enrollment number is taken from the response rather than from the current values.
            event.onAddressEvent(
                ApiCall.EmptyCall.EMPTY,
                AddAddressInitialValue(
                    emailId = state.addAddressInitialValue.emailId,
                    fullName = state.addAddressInitialValue.fullName,
                    auth = state.addAddressInitialValue.auth,
                    enrollmentNo = if (state.addAddressInitialValue.addressComeFrom == "NEW_MEMBERSHIP") enrollmentResponse?.enrollmentInformation?.enrollmentNumber.toString() else state.addAddressInitialValue.enrollmentNo,
                    destinationEmailId = state.addAddressInitialValue.emailId,
                    trackingNumber = state.addAddressInitialValue.trackingNumber,
                    selectedDeliveryLocation = state.addAddressInitialValue.selectedDeliveryLocation,
                    addressComeFrom = state.addAddressInitialValue.addressComeFrom,
                    navigateToHome = false,
                    token = enrollmentResponse?.enrollmentInformation?.token,
                    status = enrollmentResponse?.enrollmentInformation?.enrollmentStatus,
                    description = enrollmentResponse?.enrollmentInformation?.enrollmentDescription
                )
            )

        }
        // Runs on both paths, so the flag is false after every save, whether or not the second
        // call was sent.
        event.isCreateEnrollmentSave(false)
    }
}
