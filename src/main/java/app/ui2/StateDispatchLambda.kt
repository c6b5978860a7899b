/*
 * Suspend action that requests tracking details for the add-address state's tracking number, along
 * with the start-up state's login response.
 */
package app.ui2

import addaddress.AddAddressUserEvent
import addaddress.AddAddressUserState
import app.enrollment.state.StartUpState

class StateDispatchLambda(
	private val store: AddAddressUserEvent,
	private val state: AddAddressUserState,
	private val event: StartUpState,
) {

	suspend operator fun invoke() {
		store.getTrackingDetails(state.addAddressInitialValue.trackingNumber, event.loginResponse)
	}
}
