/*
 * Prepares address state by suspending through a template fetch. When no address is given, it
 * first sets the country code from the delivery state's initial value, so that update runs before
 * the fetch.
 */
package app.changedelivery2

import android.content.Context
import app.address2.AddressState
import app.deliveraddress.DeliverNewAddressState

class AddressSelectionCoroutine(
    private val address: String,
    private val state: AddressState,
    private val deliverState: DeliverNewAddressState,
    private val context: Context
) {
    suspend operator fun invoke() {
        if (address.isEmpty()) {
            state.updateSelectedCountryCode(deliverState.initialValue.addressState)
        }
        state.fetchTemplateData(context)
    }
}
