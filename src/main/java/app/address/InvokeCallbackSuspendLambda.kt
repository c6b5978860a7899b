/*
 * Runs the address screen's input validation each time this suspend callback is invoked.
 */
package app.address

import app.address2.AddressState

internal class InvokeCallbackSuspendLambda(private val screen: AddressState) {

    suspend fun invoke() {
        screen.validateAddressInputs()
    }
}
