/*
 * Resets the stored section, then sends an empty API call carrying the current initial values
 * unchanged.
 */
package app.ui2

import android.content.Context
import addaddress.AddAddressInitialValue
import addaddress.AddAddressUserEvent
import addaddress.AddAddressUserState
import app.enrollment.state.ApiCall
import app.support.Section
import kotlinx.coroutines.CoroutineScope

internal class ResetEnrollmentAction(
    val context: Context,
    val event: AddAddressUserEvent,
    val state: AddAddressUserState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        Section.resetSection(context)
        // Nine fields are copied as they stand. token, status and description are not passed, so
        // they take AddAddressInitialValue's defaults, and any values set by the new-membership
        // save step are dropped.
        event.onAddressEvent(
            ApiCall.EmptyCall.EMPTY,
            AddAddressInitialValue(emailId = state.addAddressInitialValue.emailId, fullName = state.addAddressInitialValue.fullName, auth = state.addAddressInitialValue.auth, enrollmentNo = state.addAddressInitialValue.enrollmentNo, destinationEmailId = state.addAddressInitialValue.destinationEmailId, trackingNumber = state.addAddressInitialValue.trackingNumber, selectedDeliveryLocation = state.addAddressInitialValue.selectedDeliveryLocation, addressComeFrom = state.addAddressInitialValue.addressComeFrom, navigateToHome = state.addAddressInitialValue.navigateToHome)
        )
    }
}
