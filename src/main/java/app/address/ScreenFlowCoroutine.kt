/*
 * Suspending wrapper that only runs validateAddressInputs on the given AddressState.
 */
package app.address

import app.address2.AddressState

suspend fun ScreenFlowCoroutine(address: AddressState) {
        address.validateAddressInputs()
}
